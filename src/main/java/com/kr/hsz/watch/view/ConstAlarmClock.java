/*
 * Alarm-clock panel that inflates its layout into itself when built and keeps a reference to the
 * layout's background container so callers can restyle it.
 */
package com.kr.hsz.watch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kr.hsz.watch.R;

public class ConstAlarmClock extends ConstraintLayout {
    private ConstraintLayout constTopBg;
    private TextView tvAlarmUnit;
    private TextView tvAlarmName;

    public ConstraintLayout getConstTopBg() {
        return constTopBg;
    }

    public TextView getTvAlarmUnit() {
        return tvAlarmUnit;
    }

    public TextView getTvAlarmName() {
        return tvAlarmName;
    }

    public ConstAlarmClock(Context context) {
        super(context);
        init();
    }

    public ConstAlarmClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConstAlarmClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called by every constructor. The layout must be attached first so that the lookup of
     * constTopBg, which searches this view's children, finds it.
     */
    private void init() {
        inflate(getContext(), R.layout.layout_alarm_clock, this);
        constTopBg = findViewById(R.id.constTopBg);
    }
}
