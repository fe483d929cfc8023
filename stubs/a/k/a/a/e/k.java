package a.k.a.a.e;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): line data. */
public class k extends ChartData<l> {
    public k(l set) {
        super(set);
    }
}
