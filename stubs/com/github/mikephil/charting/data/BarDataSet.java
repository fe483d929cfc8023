package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): a bar data set. */
public class BarDataSet extends DataSet<BarEntry> {
    /** Bar outline colour; 0 draws none. */
    public int borderColor;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setBarBorderColor(int color) { borderColor = color; }
}
