package com.github.mikephil.charting.data;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): a bar entry. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
