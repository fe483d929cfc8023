package app.chart.helper;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;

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
        for (AxisBase axis : new AxisBase[]{chart.getXAxis(), chart.getAxisLeft(), chart.getAxisRight()}) {
            if (dashed) {
                // The pattern is a 10px dash, a 5px gap and phase 0, the same as the grid lines
                // below.
                axis.enableAxisLineDashedLine(10f, 5f, 0f);
            } else {
                axis.disableAxisLineDashedLine();
            }
        }
    }

    /**
     * Only the x axis grid is dashed; the y axes are left as they are.
     */
    public void setDashForXAxis(LineChart chart) {
        chart.getXAxis().enableGridDashedLine(10f, 5f, 0f);
    }

    public void setDashForYAxis(LineChart chart) {
        // Both y axes are dashed, so the grid looks the same whichever side draws it.
        chart.getAxisLeft().enableGridDashedLine(10f, 5f, 0f);
        chart.getAxisRight().enableGridDashedLine(10f, 5f, 0f);
    }
}
