package com.github.mikephil.charting.components;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): a y axis, a plain axis. */
public class YAxis extends AxisBase {
}
