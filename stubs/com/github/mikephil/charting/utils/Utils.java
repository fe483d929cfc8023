package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): its utilities (dp to pixels). */
public class Utils {
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
