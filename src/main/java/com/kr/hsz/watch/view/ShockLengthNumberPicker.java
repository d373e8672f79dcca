/*
 * Wraps an Android NumberPicker in a ConstraintLayout so the user picks one of the strings in
 * shockLevelData, with a label beside it set to the text for minutes. Every constructor runs init,
 * which inflates the layout, finds the picker and label, ties the picker's index range to the
 * array and hides the selection divider. Outside code sets the selection by index or by string.
 * When the picker reports a change, the index is turned back into its string and passed to the
 * registered callback. Scroll states are only logged.
 */
package com.kr.hsz.watch.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kr.hsz.log.HLog;
import com.kr.hsz.watch.R;

import java.lang.reflect.Field;

/**
 * Implements both picker listener interfaces itself, so init registers this view as the value and
 * scroll listener; that is also why the SCROLL_STATE constants can be used unqualified below.
 */
public class ShockLengthNumberPicker extends ConstraintLayout implements NumberPicker.OnValueChangeListener, NumberPicker.OnScrollListener {
    ///=== ui
    private NumberPicker numberPickerShockLevel;
    private TextView tvShockLevel;
    /**
     * Picker positions are indexes into this array: index 0 shows "5", 1 shows "10" and 2 shows
     * "30".
     */
    private String shockLevelData[]={"5","10","30"};
    public ShockLengthNumberPicker(Context context) {
        super(context);
        init();
    }

    public ShockLengthNumberPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShockLengthNumberPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ShockLengthNumberPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }

    ///--- 回调
    private ShockLengthNumberPicker.ShockLevelValueCallBack mShockLevelValueCallBack;

    /**
     * Receives the displayed string of the new selection, not its index.
     */
    public interface ShockLevelValueCallBack {
        void valueCallBack(String value);

    }

    /**
     * Holds a single listener; a later call replaces the earlier one, and null stops
     * notifications.
     */
    public void setShockLevelValueCallBack(ShockLengthNumberPicker.ShockLevelValueCallBack mShockLevelValueCallBack) {
        this.mShockLevelValueCallBack = mShockLevelValueCallBack;
    }

    private void init() {
        inflate(getContext(), R.layout.layout_shock_length_check, this);

        ///=== ui
        numberPickerShockLevel = findViewById(R.id.numberPickerShockLevel);
        tvShockLevel = findViewById(R.id.tvShockLevel);

        // These displayed values pair with the 0-based range set just below, so each picker value
        // is a valid index into shockLevelData.
        numberPickerShockLevel.setDisplayedValues(shockLevelData);
        numberPickerShockLevel.setOnValueChangedListener(this);
        numberPickerShockLevel.setOnScrollListener(this);
        // With three entries the range is 0..2.
        numberPickerShockLevel.setMaxValue(shockLevelData.length-1);
        numberPickerShockLevel.setMinValue(0);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // value can only change by scrolling.
        numberPickerShockLevel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//禁止编辑


        ///去掉两边横线
        setNumberPickerDividerColor(numberPickerShockLevel);

        tvShockLevel.setText("分钟");

    }


    /**
     * Takes a position, not a displayed number: setValue(2) selects "30", so pass the index of the
     * wanted string.
     */
    public void setValue(int value) {
        numberPickerShockLevel.setValue(value);
    }


    /**
     * Finds the index whose string equals value and selects it, so "10" selects index 1. A string
     * not in the array leaves the selection as it was, and a null value throws
     * NullPointerException from equals.
     */
    public void setValueString(String value) {
        for (int i = 0; i <shockLevelData.length ; i++) {
            if (value.equals(shockLevelData[i]))
                numberPickerShockLevel.setValue(i);

        }

    }


    @Override
    public void onScrollStateChange(NumberPicker numberPicker, int scrollState) {
        // Only logs the scroll state; nothing else depends on it.
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                HLog.e("numberPicker", "不滑动");
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                HLog.e("numberPicker", "滑动中");
                break;
            case SCROLL_STATE_FLING:
                HLog.e("numberPicker", "后续滑动(飞呀飞，根本停下来)");

                break;
        }

    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        // newVal stays within 0..length-1 because of the range set in init, so the array lookup
        // below maps it straight to a string; for example, newVal 1 sends "10".
        HLog.e("numberPicker", "原来的值 " + oldVal + "--新值: " + newVal);
        ///加载回调
        if (mShockLevelValueCallBack!=null)
            mShockLevelValueCallBack.valueCallBack(shockLevelData[newVal]);
    }


    /**
     * 设置NumberPicker的分割线的颜色值
     */
    private void setNumberPickerDividerColor(NumberPicker numberPicker) {
        // Looks up the picker's private field named mSelectionDivider by reflection; if no field
        // has that name, the loop ends and the divider stays as it is.
        Field pf[] = NumberPicker.class.getDeclaredFields();
        for (Field f : pf) {
            if (f.getName().equals("mSelectionDivider")) {
                // The field is private, so without this call set would throw
                // IllegalAccessException.
                f.setAccessible(true);
                try {
                    // Replaces the divider drawable with a fully transparent ColorDrawable, so the
                    // lines around the selection are not visible.
                    f.set(numberPicker, new ColorDrawable(Color.parseColor("#00000000")));
                } catch (IllegalArgumentException e) {
                    // Any failure is only printed, leaving the default divider in place and the
                    // view usable.
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Stops after the first match, since a class's declared field names are unique.
                break;
            }
        }
    }


}
