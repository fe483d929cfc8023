package com.github.mikephil.charting.data;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): line data. */
public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet set) {
        super(set);
    }
}
