// Stands in for MPAndroidChart's YAxis (com.github.mikephil.charting.components): a vertical axis, its label side and top space.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private YAxisLabelPosition mPosition;

    protected float mSpacePercentTop = 10f;

    public YAxisLabelPosition getPosition() {
        return mPosition;
    }

    public void setPosition(YAxisLabelPosition pos) {
        mPosition = pos;
    }

    public float getSpaceTop() {
        return mSpacePercentTop;
    }

    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }
}
