// Stands in for MPAndroidChart's BarDataSet (com.github.mikephil.charting.data): the bars of one set, its label and look.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {
    private List<BarEntry> values;

    private final String label;

    private boolean drawIcons = true;

    private int color;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public List<BarEntry> getValues() {
        return values;
    }

    public void setValues(List<BarEntry> values) {
        this.values = values;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    /**
     * Keeps one int here, whereas the library resets its colour list to this colour.
     */
    public void setColor(int color) {
        this.color = color;
    }
}
