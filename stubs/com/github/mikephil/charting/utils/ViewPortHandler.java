package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): holds a chart's touch matrix, its x/y scale and x drag offset in pixels. */
public class ViewPortHandler {
    private final Matrix matrixTouch = new Matrix();

    public Matrix getMatrixTouch() { return matrixTouch; }

    /** Takes a new touch matrix (identity resets zoom and drag) and redraws the chart if asked. */
    public void refresh(Matrix touch, View chart, boolean invalidate) {
        // No limiting to zoom and drag bounds here, unlike the library's refresh.
        matrixTouch.set(touch);
        if (invalidate) chart.invalidate();
    }
}
