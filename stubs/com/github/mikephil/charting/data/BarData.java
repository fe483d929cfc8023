package com.github.mikephil.charting.data;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): bar data. */
public class BarData extends ChartData<BarDataSet> {
    /** Bar width in x units. */
    public float barWidth = 0.85f;

    public BarData(BarDataSet set) {
        super(set);
    }

    public void setBarWidth(float width) { barWidth = width; }
}
