// Stands in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components): an axis' labels, grid and range.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mAxisValueFormatter;

    protected boolean mDrawGridLines = true;

    protected boolean mDrawLabels = true;

    protected int mLabelCount = 6;

    protected boolean mForceLabels = false;

    protected float mGranularity = 1f;

    protected float mAxisMinimum = 0f;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setLabelCount(int count) {
        // the library keeps 2..25 labels
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /**
     * Only stores the value here, whereas the library also marks the minimum as custom so
     * automatic range calculation keeps it.
     */
    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public ValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }
}
