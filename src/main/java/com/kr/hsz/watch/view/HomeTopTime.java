/*
 * Home-screen usage-time card built as a compound view: every constructor inflates the
 * use-screen-time layout into itself, then caches its background, an ArcProgressBar, a time text
 * and a button. Outside code reaches the progress bar, text and button through the getters to set
 * them and handle the button.
 */
package com.kr.hsz.watch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kr.hsz.krui.ArcProgressBar;
import com.kr.hsz.watch.R;

/**
 * 首页置顶 使用时长
 */
public class HomeTopTime extends ConstraintLayout {
    ///=== ui
    private ConstraintLayout constTopBg;///阴影背景
    public ConstraintLayout getConstTopBg() {
        return constTopBg;
    }

    private ArcProgressBar viewProgress;
    private TextView tvScreenTime;
    private Button btnSeeScreenTime;///查看屏幕时长
    public ArcProgressBar getViewProgress() {
        return viewProgress;
    }

    public TextView getTvScreenTime() {
        return tvScreenTime;
    }

    public Button getBtnSeeScreenTime() {
        return btnSeeScreenTime;
    }

    public HomeTopTime(Context context) {
        super(context);
        init();
    }

    public HomeTopTime(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeTopTime(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Order matters: the layout must be inflated into this view before the four findViewById
     * calls, because they search only this view's own children; any id absent from the layout
     * leaves its field null.
     */
    private void init() {
        inflate(getContext(), R.layout.layout_use_screen_time, this);
        constTopBg = findViewById(R.id.constTopBg);
        viewProgress = findViewById(R.id.viewProgress);
        tvScreenTime=findViewById(R.id.tvScreenTime);
        btnSeeScreenTime=findViewById(R.id.btnSeeScreenTime);
    }
}
