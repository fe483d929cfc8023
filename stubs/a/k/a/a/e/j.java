package a.k.a.a.e;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): an entry, one x/y value. */
public class j {
    public final float x, y;

    public j(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
