package com.github.mikephil.charting.data;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): an entry, one x/y value. */
public class Entry {
    public final float x, y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
