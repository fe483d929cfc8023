package a.k.a.a.d;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): the x axis. */
public class h extends a_2 {
    /** Where the x axis sits. */
    public enum a_2 { TOP, BOTTOM }

    public a_2 P = a_2.TOP;
    /** Keep the first and last label inside the view. */
    public boolean O;
}
