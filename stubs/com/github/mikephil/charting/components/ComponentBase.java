package com.github.mikephil.charting.components;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): a chart part that can be switched off (the legend is one). */
public class ComponentBase {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
