package com.github.mikephil.charting.formatter;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): turns an axis or entry value into its label. */
public abstract class ValueFormatter {
    /**
     * Abstract here; the library returns String.valueOf(value) unless overridden.
     */
    public abstract String getFormattedValue(float value);
}
