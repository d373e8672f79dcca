// Stands in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts): a View that holds the bars, axes and legend; it draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class BarChart extends View {
    private final XAxis mXAxis = new XAxis();

    private final YAxis mAxisLeft = new YAxis();

    private final YAxis mAxisRight = new YAxis();

    private final Legend mLegend = new Legend();

    private final Description mDescription = new Description();

    private BarData mData;

    private OnChartValueSelectedListener mSelectionListener;

    private OnChartGestureListener mGestureListener;

    private boolean mDrawMarkers = true;

    private boolean mDragEnabled = true;

    private boolean mTouchEnabled = true;

    private boolean mScaleEnabled = true;

    private boolean mDrawBarShadow = false;

    private boolean mDrawValueAboveBar = true;

    private int mMaxVisibleCount = 100;

    private boolean mFitBars = false;

    /**
     * This stub has only this constructor, while the library also offers (Context) and (Context,
     * AttributeSet, int).
     */
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public BarData getData() {
        return mData;
    }

    /**
     * Only stores the data here, whereas the library's setData also calls notifyDataSetChanged to
     * recompute the chart.
     */
    public void setData(BarData data) {
        mData = data;
    }

    /** Nothing is drawn here, so no ranges to recompute. */
    public void notifyDataSetChanged() {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        mGestureListener = l;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }
}
