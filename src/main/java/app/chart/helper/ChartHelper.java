package app.chart.helper;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Dashed lines for a line chart: its limit lines (the axis lines bounding the plot) and the grid
 * lines of its x and y axes.
 */
public final class ChartHelper {
    public static final ChartHelper INSTANCE = new ChartHelper();

    private ChartHelper() {
    }

    /** Dashes the axis lines when dashed is true, makes them solid again when false. */
    public void setDashForLimitLine(LineChart chart, boolean dashed) {
        DashPathEffect dash = dashed ? new DashPathEffect(new float[]{10f, 5f}, 0f) : null;
        chart.getXAxis().axisLineDash = dash;
        chart.getAxisLeft().axisLineDash = dash;
        chart.getAxisRight().axisLineDash = dash;
    }

    public void setDashForXAxis(LineChart chart) {
        chart.getXAxis().a(10f, 5f, 0f);
    }

    public void setDashForYAxis(LineChart chart) {
        chart.getAxisLeft().a(10f, 5f, 0f);
        chart.getAxisRight().a(10f, 5f, 0f);
    }
}
