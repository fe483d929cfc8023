package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): a data set, entries with their colours and value labels. */
public class DataSet<T extends Entry> {
    /** Colours, used in turn per entry. */
    public List<Integer> colors = new ArrayList<>(List.of(Color.GRAY));
    public List<T> entries;
    /**
     * False by default here, where the library draws values unless told not to.
     */
    public boolean drawValues;
    public int valueColor = Color.BLACK;
    public float valueSize = 10f;
    public ValueFormatter valueFormatter;

    public DataSet(List<T> entries, String label) {
        this.entries = entries;
    }

    /** Replaces the entries. */
    public void setValues(List<T> values) { entries = values; }

    public void setColors(List<Integer> colorList) { colors = colorList; }

    /** One colour for all entries. */
    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    /** Draw each entry's value above it. */
    public void setDrawValues(boolean draw) { drawValues = draw; }

    public void setValueTextColor(int color) { valueColor = color; }

    /** Value text size in dp. */
    public void setValueTextSize(float size) { valueSize = size; }

    /** Highlighting on tap: this stand-in highlights nothing. */
    public void setHighlightEnabled(boolean enabled) { }

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    public int color(int index) { return colors.get(index % colors.size()); }
}
