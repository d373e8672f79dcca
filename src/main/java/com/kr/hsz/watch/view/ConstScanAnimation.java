/*
 * Compound view that inflates a fixed scan-animation background layout into itself and exposes its
 * constTopBg child, so callers can style or animate that background directly.
 */
package com.kr.hsz.watch.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kr.hsz.watch.R;

public class ConstScanAnimation extends ConstraintLayout {
    ///=== ui
    private ConstraintLayout constTopBg;///阴影背景
    public ConstraintLayout getConstTopBg() {
        return constTopBg;
    }

    public ConstScanAnimation(Context context) {
        super(context);
        init();
    }

    public ConstScanAnimation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConstScanAnimation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Shared by all three constructors; the layout is attached with this view as parent, so the
     * following findViewById searches its newly added children.
     */
    private void init() {
        inflate(getContext(), R.layout.layout_scan_animation_bg, this);
        constTopBg = findViewById(R.id.constTopBg);
    }
}
