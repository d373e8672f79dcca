/*
 * Shows a single picker for a count from 1 to 10, inflated from its layout, and passes the chosen
 * label to a registered ShockTimesValueCallBack on each change. The picker's value is an index,
 * one less than the count shown, so getValue and setValue work in indices while the callback
 * receives the label text.
 */
package com.kr.hsz.watch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kr.hsz.watch.R;

///=== 电击次数
public class ShockTimesNumberPicker extends ConstraintLayout implements NumberPicker.OnValueChangeListener {
    ///=== ui
    private NumberPicker numberPickerShockTimes;
    /**
     * Index i shows i+1: index 0 is "01", index 9 is "10".
     */
    private String shockTimesData[] = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10"};

    public ShockTimesNumberPicker(Context context) {
        super(context);
        init();
    }

    public ShockTimesNumberPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShockTimesNumberPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    ///--- 回调
    private ShockTimesValueCallBack mShockTimesValueCallBack;

    public interface ShockTimesValueCallBack {
        void valueCallBack(String value);
    }

    public void setShockTimesValueCallBack(ShockTimesValueCallBack mShockTimesValueCallBack) {
        this.mShockTimesValueCallBack = mShockTimesValueCallBack;
    }

    /**
     * Hands out the same array the picker and the callback read from, not a copy.
     */
    public String[] getShockTimesData() {
        return shockTimesData;
    }

    private void init() {
        inflate(getContext(), R.layout.layout_shock_time_check, this);

        ///=== ui
        numberPickerShockTimes = findViewById(R.id.numberPickerShockTimes);

        numberPickerShockTimes.setDisplayedValues(shockTimesData);
        numberPickerShockTimes.setOnValueChangedListener(this);
        numberPickerShockTimes.setMaxValue(shockTimesData.length - 1);
        numberPickerShockTimes.setMinValue(0);
        numberPickerShockTimes.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//禁止编辑
    }

    /**
     * Returns an index, not the count: with "03" shown it returns 2.
     */
    public int getValue() {
        return numberPickerShockTimes.getValue();
    }

    /**
     * Takes an index from 0 to 9; setValue(4) shows "05".
     */
    public void setValue(int value) {
        numberPickerShockTimes.setValue(value);
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        ///加载回调
        if (mShockTimesValueCallBack != null)
            mShockTimesValueCallBack.valueCallBack(shockTimesData[newVal]);
    }
}
