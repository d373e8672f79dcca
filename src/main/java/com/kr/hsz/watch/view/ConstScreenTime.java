/*
 * Compound view that inflates the screen-time layout into itself whenever it is built, from code
 * or from XML, and keeps a reference to the layout's constTopBg child for callers to style.
 */
package com.kr.hsz.watch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kr.hsz.watch.R;

public class ConstScreenTime extends ConstraintLayout {
    ///=== ui
    private ConstraintLayout constTopBg;///阴影背景
    public ConstraintLayout getConstTopBg() {
        return constTopBg;
    }

    private TextView tvScreenUseTimeName;
    public TextView getTvScreenUseTimeName() {
        return tvScreenUseTimeName;
    }

    private TextView tvScreenUseTimeUnit;

    public TextView getTvScreenUseTimeUnit() {
        return tvScreenUseTimeUnit;
    }

    public ConstScreenTime(Context context) {
        super(context);
        init();
    }

    public ConstScreenTime(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConstScreenTime(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Called last in every constructor; inflating with this as root makes the layout's views
     * children of this view, so findViewById can find constTopBg straight after.
     */
    private void init() {
        inflate(getContext(), R.layout.layout_screen_time, this);
        constTopBg = findViewById(R.id.constTopBg);
    }
}
