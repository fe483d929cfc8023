package a.k.a.a.e;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): a chart's data, its data sets and their bounds. */
public class ChartData<T extends DataSet<?>> {
    public final List<T> sets = new ArrayList<>();
    public float xMin, xMax, yMin, yMax;

    public ChartData(T set) {
        sets.add(set);
        a();
    }

    /** Data set count. */
    public int b() { return sets.size(); }

    public T a(int index) { return sets.get(index); }

    /** Recomputes the bounds after the entries changed; with no entries xMin > xMax. */
    public void a() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (T set : sets) {
            for (j e : set.entries) {
                xMin = Math.min(xMin, e.x);
                xMax = Math.max(xMax, e.x);
                yMin = Math.min(yMin, e.y);
                yMax = Math.max(yMax, e.y);
            }
        }
    }
}
