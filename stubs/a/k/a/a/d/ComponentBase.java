package a.k.a.a.d;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): a chart part that can be switched off (the legend is one). */
public class ComponentBase {
    /** Enabled. */
    public boolean a_5 = true;
}
