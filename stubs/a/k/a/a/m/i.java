package a.k.a.a.m;

import android.content.res.Resources;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): its utilities (dp to pixels). */
public class i {
    public static float a(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
