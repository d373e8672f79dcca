// Stands in for MPAndroidChart's OnChartGestureListener (com.github.mikephil.charting.listener).
package com.github.mikephil.charting.listener;

public interface OnChartGestureListener {
}
