package com.github.mikephil.charting.components;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): the chart's description (no text is ever set). */
public class Description extends ComponentBase {
}
