package a.k.a.a.e;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): bar data. */
public class a_2 extends ChartData<b_2> {
    /** Bar width in x units. */
    public float j = 0.85f;

    public a_2(b_2 set) {
        super(set);
    }
}
