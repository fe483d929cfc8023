package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): an axis. */
public abstract class AxisBase extends ComponentBase {
    /** Label colour. */
    public int textColor = Color.BLACK;
    /** Grid and axis line colour. */
    public int gridColor = Color.GRAY;
    /** Draw grid lines; draw the axis line; labels centred between grid lines. */
    public boolean drawGridLines = true, drawAxisLine = true, centerAxisLabels;
    public float lineWidth = Utils.convertDpToPixel(1f), min = Float.NaN, max = Float.NaN, granularity;
    public int labelCount = 6;
    public boolean forceLabelCount;
    public DashPathEffect gridDash, axisLineDash;
    public ValueFormatter formatter;

    public void setTextColor(int color) { textColor = color; }

    public void setGridColor(int color) { gridColor = color; }

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }

    public void setCenterAxisLabels(boolean enabled) { centerAxisLabels = enabled; }

    /** Axis line width in dp; this stand-in draws the grid lines as wide. */
    public void setAxisLineWidth(float width) { lineWidth = Utils.convertDpToPixel(width); }

    /** Dashed grid lines. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /** Dashed axis line. */
    public void enableAxisLineDashedLine(float lineLength, float spaceLength, float phase) {
        axisLineDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void disableAxisLineDashedLine() { axisLineDash = null; }

    /**
     * The library clamps the count to 2 through 25; this stub keeps any value.
     */
    public void setLabelCount(int count, boolean force) { labelCount = count; forceLabelCount = force; }

    public void setAxisMinimum(float value) { min = value; }

    public void setAxisMaximum(float value) { max = value; }

    /** Granularity: the least step between labels. */
    public void setGranularity(float step) { granularity = step; }

    public void setValueFormatter(ValueFormatter valueFormatter) { formatter = valueFormatter; }
}
