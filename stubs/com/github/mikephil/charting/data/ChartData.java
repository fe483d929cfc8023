package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): a chart's data, its data sets and their bounds. */
public class ChartData<T extends DataSet<?>> {
    public final List<T> sets = new ArrayList<>();
    public float xMin, xMax, yMin, yMax;

    public ChartData(T set) {
        sets.add(set);
        notifyDataChanged();
    }

    public int getDataSetCount() { return sets.size(); }

    public T getDataSetByIndex(int index) { return sets.get(index); }

    /** Recomputes the bounds after the entries changed; with no entries xMin > xMax. */
    public void notifyDataChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (T set : sets) {
            for (Entry e : set.entries) {
                xMin = Math.min(xMin, e.x);
                xMax = Math.max(xMax, e.x);
                yMin = Math.min(yMin, e.y);
                yMax = Math.max(yMax, e.y);
            }
        }
    }
}
