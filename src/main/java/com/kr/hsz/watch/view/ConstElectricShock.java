/*
 * Electric-shock panel that inflates its layout into itself at construction and holds the layout's
 * background container for callers that want to restyle it.
 */
package com.kr.hsz.watch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kr.hsz.watch.R;

public class ConstElectricShock extends ConstraintLayout {
    private ConstraintLayout constTopBg;
    private TextView tvElectricShockUnit;
    private TextView tvElectricShockName;

    public ConstraintLayout getConstTopBg() {
        return constTopBg;
    }

    public TextView getTvElectricShockUnit() {
        return tvElectricShockUnit;
    }

    public TextView getTvElectricShockName() {
        return tvElectricShockName;
    }

    public ConstElectricShock(Context context) {
        super(context);
        init();
    }

    public ConstElectricShock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConstElectricShock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Run from each constructor. The layout is attached to this view first so that the
     * findViewById call, which looks among this view's children, can resolve constTopBg.
     */
    private void init() {
        inflate(getContext(), R.layout.layout_electric_shock, this);
        constTopBg = findViewById(R.id.constTopBg);
    }
}
