package a.k.a.a.e;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): a data set, entries with their colours and value labels. */
public class DataSet<T extends j> {
    /** Colours, used in turn per entry. */
    public List<Integer> a_5 = new ArrayList<>(List.of(Color.GRAY));
    public List<T> entries;
    public boolean drawValues;
    public int valueColor = Color.BLACK;
    public float valueSize = 10f;
    public ValueFormatter valueFormatter;

    public DataSet(List<T> entries, String label) {
        this.entries = entries;
    }

    /** Replaces the entries. */
    public void a(List<T> values) { entries = values; }

    /** Draw each entry's value above it. */
    public void a(boolean draw) { drawValues = draw; }

    /** Value text colour. */
    public void c(int color) { valueColor = color; }

    /** Value text size in dp. */
    public void a(float size) { valueSize = size; }

    /** Highlighting on tap: this stand-in highlights nothing. */
    public void b(boolean enabled) { }

    public void a(ValueFormatter formatter) { valueFormatter = formatter; }

    public int color(int index) { return a_5.get(index % a_5.size()); }
}
