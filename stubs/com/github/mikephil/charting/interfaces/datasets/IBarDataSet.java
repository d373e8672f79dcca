// Stands in for MPAndroidChart's IBarDataSet (com.github.mikephil.charting.interfaces.datasets).
package com.github.mikephil.charting.interfaces.datasets;

/**
 * This stub declares no methods. MPAndroidChart's IBarDataSet declares isStacked, getStackSize and
 * others.
 */
public interface IBarDataSet {
}
