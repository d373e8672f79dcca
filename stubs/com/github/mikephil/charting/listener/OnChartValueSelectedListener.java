// Stands in for MPAndroidChart's OnChartValueSelectedListener (com.github.mikephil.charting.listener).
package com.github.mikephil.charting.listener;

public interface OnChartValueSelectedListener {
}
