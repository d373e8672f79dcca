// Stands in for MPAndroidChart's Legend (com.github.mikephil.charting.components): where the legend sits and how it looks.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /**
     * These start as null here, while the library defaults them to BOTTOM, LEFT, HORIZONTAL and
     * SQUARE; each enum holds only one of the library's constants.
     */
    private LegendVerticalAlignment mVerticalAlignment;

    private LegendHorizontalAlignment mHorizontalAlignment;

    private LegendOrientation mOrientation;

    private boolean mDrawInside = false;

    private LegendForm mShape;

    private float mFormSize = 8f;

    private float mXEntrySpace = 6f;

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        mVerticalAlignment = value;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        mHorizontalAlignment = value;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    public void setOrientation(LegendOrientation value) {
        mOrientation = value;
    }

    public void setDrawInside(boolean value) {
        mDrawInside = value;
    }

    public LegendForm getForm() {
        return mShape;
    }

    public void setForm(LegendForm shape) {
        mShape = shape;
    }

    public float getFormSize() {
        return mFormSize;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    public enum LegendForm {
        SQUARE
    }
}
