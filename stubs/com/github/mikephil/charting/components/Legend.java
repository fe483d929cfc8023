package com.github.mikephil.charting.components;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): the legend, which this stand-in never draws. */
public class Legend extends ComponentBase {
}
