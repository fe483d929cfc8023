package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import com.github.mikephil.charting.utils.Utils;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): a line data set. */
public class LineDataSet extends DataSet<Entry> {
    /** How points are joined. */
    public enum Mode { LINEAR, CUBIC_BEZIER }

    public Mode mode = Mode.LINEAR;
    /** Draw circles; draw their holes; fill below the line. */
    public boolean drawCircles = true, drawCircleHole = true, drawFilled;
    /** Circle hole radius, circle radius, line width (pixels). */
    public float circleHoleRadius = Utils.convertDpToPixel(2f), circleRadius = Utils.convertDpToPixel(4f), lineWidth = Utils.convertDpToPixel(1f);
    /** Line dash, none for solid. */
    public DashPathEffect dash;
    /** Circle colours, used in turn. */
    public List<Integer> circleColors = new ArrayList<>(List.of(Color.GRAY));
    public int holeColor = Color.WHITE;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setMode(Mode lineMode) { mode = lineMode; }

    public void setDrawCircles(boolean draw) { drawCircles = draw; }

    public void setDrawCircleHole(boolean draw) { drawCircleHole = draw; }

    public void setDrawFilled(boolean filled) { drawFilled = filled; }

    /** Radii and width in dp. */
    public void setCircleHoleRadius(float radius) { circleHoleRadius = Utils.convertDpToPixel(radius); }

    public void setCircleRadius(float radius) { circleRadius = Utils.convertDpToPixel(radius); }

    /**
     * The library caps the width at 10 dp; this stub takes any value.
     */
    public void setLineWidth(float width) { lineWidth = Utils.convertDpToPixel(width); }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /** One colour for all circles. */
    public void setCircleColor(int color) {
        circleColors = new ArrayList<>();
        circleColors.add(color);
    }

    public void setCircleHoleColor(int color) { holeColor = color; }
}
