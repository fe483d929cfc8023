package a.k.a.a.e;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): a bar entry. */
public class c_2 extends j {
    public c_2(float x, float y) {
        super(x, y);
    }
}
