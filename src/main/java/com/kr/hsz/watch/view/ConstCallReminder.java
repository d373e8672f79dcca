/*
 * Call-reminder panel that inflates its own layout into itself during construction and keeps the
 * layout's background container so callers can change its look from outside.
 */
package com.kr.hsz.watch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kr.hsz.watch.R;

public class ConstCallReminder  extends ConstraintLayout {
    private ConstraintLayout constTopBg;
    private TextView tvCallReminderUnit;
    private TextView tvCallReminderName;

    public ConstraintLayout getConstTopBg() {
        return constTopBg;
    }

    public TextView getTvCallReminderName() {
        return tvCallReminderName;
    }

    public TextView getTvCallReminderUnit() {
        return tvCallReminderUnit;
    }

    public ConstCallReminder(Context context) {
        super(context);
        init();
    }

    public ConstCallReminder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConstCallReminder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor ends here. Inflating with this view as the parent attaches the children
     * first, which the following findViewById needs to locate constTopBg.
     */
    private void init() {
        inflate(getContext(), R.layout.layout_call_reminder, this);
        constTopBg = findViewById(R.id.constTopBg);
    }
}
