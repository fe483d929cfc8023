package a.k.a.a.d;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): the chart's description (no text is ever set). */
public class c_2 extends ComponentBase {
}
