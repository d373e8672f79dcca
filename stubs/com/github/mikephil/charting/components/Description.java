// Stands in for MPAndroidChart's Description (com.github.mikephil.charting.components): the chart's description text.
package com.github.mikephil.charting.components;

/**
 * This stub holds no text. MPAndroidChart's Description has setText and getText.
 */
public class Description extends ComponentBase {
}
