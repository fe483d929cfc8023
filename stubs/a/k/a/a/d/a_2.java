package a.k.a.a.d;

import a.k.a.a.m.i;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): an axis (the y axes are plain ones). */
public class a_2 extends ComponentBase {
    /** Label colour. */
    public int f = Color.BLACK;
    /** Grid and axis line colour. */
    public int h_3 = Color.GRAY;
    /** Draw grid lines; draw the axis line; labels centred between grid lines. */
    public boolean t = true, u = true, w;
    public float lineWidth = i.a(1f), min = Float.NaN, max = Float.NaN, granularity;
    public int labelCount = 6;
    public boolean forceLabelCount;
    public DashPathEffect gridDash, axisLineDash;
    public ValueFormatter formatter;

    /** Grid and axis line width in dp. */
    public void a(float width) { lineWidth = i.a(width); }

    /** Dashed grid lines. */
    public void a(float lineLength, float spaceLength, float phase) {
        gridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void a(int count, boolean force) { labelCount = count; forceLabelCount = force; }

    /** Axis minimum. */
    public void c(float value) { min = value; }

    /** Axis maximum. */
    public void b(float value) { max = value; }

    /** Granularity: the least step between labels. */
    public void d(float step) { granularity = step; }

    public void a(ValueFormatter valueFormatter) { formatter = valueFormatter; }
}
