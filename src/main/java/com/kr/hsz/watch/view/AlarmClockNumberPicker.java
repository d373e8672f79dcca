/*
 * Shows an hour and a minute NumberPicker from an inflated layout, labelled with zero-padded
 * strings 00–23 and 00–59, and passes each change to a registered HourMinuteCallBack as the label
 * string. Each picker's value is an index into its label array, so index and number coincide:
 * index 7 shows "07". Values can be set from two-digit strings, and changes made while no callback
 * is registered are dropped.
 */
package com.kr.hsz.watch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kr.hsz.watch.R;

///=== 闹钟时间：时、分
public class AlarmClockNumberPicker extends ConstraintLayout implements NumberPicker.OnValueChangeListener {
    ///=== ui
    private NumberPicker numberPickerHour;
    private NumberPicker numberPickerMinute;
    /**
     * hourData[i] is i padded to two digits, so the hour callback receives "09" rather than "9".
     */
    private final String[] hourData = numbers(24);
    private final String[] minuteData = numbers(60);

    public AlarmClockNumberPicker(Context context) {
        super(context);
        init();
    }

    public AlarmClockNumberPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlarmClockNumberPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    ///--- 回调
    private HourMinuteCallBack mHourMinuteCallBack;

    public interface HourMinuteCallBack {
        void hourCallBack(String time);

        void minuteCallBack(String time);
    }

    public void setHourMinuteCallBack(HourMinuteCallBack mHourMinuteCallBack) {
        this.mHourMinuteCallBack = mHourMinuteCallBack;
    }

    /**
     * Builds count labels from 0 to count-1, prefixing a 0 below 10; numbers(3) gives "00", "01",
     * "02".
     */
    private static String[] numbers(int count) {
        String[] data = new String[count];
        for (int i = 0; i < count; i++) {
            data[i] = i < 10 ? "0" + i : String.valueOf(i);
        }
        return data;
    }

    private void init() {
        // Inflating with this as the root attaches the layout as children, which is why the
        // findViewById calls below can find both pickers.
        inflate(getContext(), R.layout.layout_alarm_clock_check, this);
        numberPickerHour = findViewById(R.id.numberPickerHour);
        numberPickerMinute = findViewById(R.id.numberPickerMinute);
        setup(numberPickerHour, hourData);
        setup(numberPickerMinute, minuteData);
    }

    private void setup(NumberPicker numberPicker, String[] data) {
        numberPicker.setDisplayedValues(data);
        numberPicker.setMinValue(0);
        // The range 0..length-1 gives one index per label, which onValueChange relies on to look
        // up the label for newVal.
        numberPicker.setMaxValue(data.length - 1);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//禁止编辑
        numberPicker.setOnValueChangedListener(this);
    }

    /**
     * Parses the string as a decimal index, so "07" selects 7; a non-numeric string throws
     * NumberFormatException.
     */
    public void setHourValue(String hour) {
        numberPickerHour.setValue(Integer.parseInt(hour));
    }

    public void setMinuteValue(String minute) {
        numberPickerMinute.setValue(Integer.parseInt(minute));
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        if (mHourMinuteCallBack == null) {
            return;
        }
        // Any picker other than the hour one is treated as the minute picker.
        if (numberPicker == numberPickerHour) {
            mHourMinuteCallBack.hourCallBack(hourData[newVal]);
        } else {
            mHourMinuteCallBack.minuteCallBack(minuteData[newVal]);
        }
    }
}
