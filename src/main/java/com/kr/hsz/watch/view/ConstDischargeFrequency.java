/*
 * Panel that inflates its layout into itself as it is constructed and keeps a reference to the
 * layout's background container, which callers fetch to adjust its appearance.
 */
package com.kr.hsz.watch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kr.hsz.watch.R;

// 放电总频率
public class ConstDischargeFrequency extends ConstraintLayout {
    private ConstraintLayout constTopBg;
    private TextView tvDischargeFrequencyUnit;
    private TextView tvDischargeFrequencyName;

    public ConstraintLayout getConstTopBg() {
        return constTopBg;
    }

    public TextView getTvDischargeFrequencyName() {
        return tvDischargeFrequencyName;
    }

    public TextView getTvDischargeFrequencyUnit() {
        return tvDischargeFrequencyUnit;
    }

    public ConstDischargeFrequency(Context context) {
        super(context);
        init();
    }

    public ConstDischargeFrequency(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConstDischargeFrequency(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors, so XML-inflated and code-created instances end up
     * identical. The inflate must come before findViewById, because the lookup searches only this
     * view's attached children.
     */
    private void init() {
        inflate(getContext(), R.layout.layout_discharge_frequency, this);
        constTopBg = findViewById(R.id.constTopBg);
    }
}
