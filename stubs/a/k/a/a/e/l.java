package a.k.a.a.e;

import a.k.a.a.m.i;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): a line data set. */
public class l extends DataSet<j> {
    /** How points are joined. */
    public enum a_2 { LINEAR, CUBIC_BEZIER }

    public a_2 mode = a_2.LINEAR;
    /** Draw circles; draw their holes; fill below the line. */
    public boolean P = true, G = true, Q;
    /** Circle hole radius, circle radius, line width (pixels). */
    public float F = i.a(2f), K = i.a(4f), A = i.a(1f);
    /** Line dash, none for solid. */
    public DashPathEffect B;
    /** Circle colours, used in turn. */
    public List<Integer> I = new ArrayList<>(List.of(Color.GRAY));
    public int holeColor = Color.WHITE;

    public l(List<j> entries, String label) {
        super(entries, label);
    }

    public void a(a_2 lineMode) { mode = lineMode; }

    /** Circle hole colour. */
    public void e(int color) { holeColor = color; }
}
