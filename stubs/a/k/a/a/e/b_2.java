package a.k.a.a.e;

import java.util.List;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): a bar data set. */
public class b_2 extends DataSet<c_2> {
    /** Bar outline colour; 0 draws none. */
    public int borderColor;

    public b_2(List<c_2> entries, String label) {
        super(entries, label);
    }

    public void e(int color) { borderColor = color; }
}
