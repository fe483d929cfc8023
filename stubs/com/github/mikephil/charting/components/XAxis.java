package com.github.mikephil.charting.components;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): the x axis. */
public class XAxis extends AxisBase {
    /** Where the x axis sits. */
    public enum XAxisPosition { TOP, BOTTOM }

    public XAxisPosition position = XAxisPosition.TOP;
    /** Keep the first and last label inside the view. */
    public boolean avoidFirstLastClipping;

    public void setPosition(XAxisPosition position) { this.position = position; }

    public void setAvoidFirstLastClipping(boolean enabled) { avoidFirstLastClipping = enabled; }
}
