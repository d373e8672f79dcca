/*
 * Home-screen header as a compound view: each constructor inflates the home-top layout into itself
 * and caches its background, top-right divider and right-hand text so callers can change them
 * through the getters.
 */
package com.kr.hsz.watch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kr.hsz.watch.R;

/**
 * 首页置顶
 */
public class HomeTop extends ConstraintLayout {
    ///=== ui
    private ConstraintLayout constTopBg;///阴影背景
    public ConstraintLayout getConstTopBg() {
        return constTopBg;
    }

    private View viewTopRight;///顶部分割线
    public View getViewTopRight() {
        return viewTopRight;
    }

    private TextView tvRight;
    public TextView getTvRight() {
        return tvRight;
    }

    public HomeTop(Context context) {
        super(context);
        init();
    }

    public HomeTop(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeTop(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Lookups must follow the inflate call, since the ids only exist among this view's children
     * once the layout has been attached to it; a missing id leaves its field null.
     */
    private void init() {
        inflate(getContext(), R.layout.layout_home_top, this);
        constTopBg = findViewById(R.id.constTopBg);
        viewTopRight = findViewById(R.id.viewTopRight);
        tvRight=findViewById(R.id.tvRight);
    }
}
