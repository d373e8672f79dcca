/*
 * Picks its gravity after each layout from the measured line count, so the alignment follows the
 * text as it wraps or unwraps.
 */
package com.kr.hsz.krui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行时居中，多行时居左
 */
public class CenterLeftTextView extends AppCompatTextView {

    public CenterLeftTextView(Context context) {
        super(context);
    }

    public CenterLeftTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterLeftTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The line count is only settled after super.onLayout; two or more lines give
        // START|CENTER_VERTICAL, while zero or one line gives CENTER.
        int gravity = getLineCount() > 1 ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.CENTER;
        // Comparing first skips setGravity on layout passes where nothing changed.
        if (getGravity() != gravity) {
            setGravity(gravity);
        }
    }
}
