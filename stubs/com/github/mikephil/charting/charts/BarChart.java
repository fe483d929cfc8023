package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): a bar chart view. */
public class BarChart extends Chart<BarData> {
    private boolean fitBars, barShadow;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Widen the x range by half a bar so the outer bars show whole. */
    public void setFitBars(boolean fit) { fitBars = fit; }

    /** Draw a grey full-height shadow behind each bar. */
    public void setDrawBarShadow(boolean draw) { barShadow = draw; }

    @Override
    protected float xPad() { return fitBars ? data.barWidth / 2 : 0f; }

    @Override
    protected void drawData(Canvas canvas) {
        float half = data.barWidth / 2;
        for (BarDataSet set : data.sets) {
            for (int n = 0; n < set.entries.size(); n++) {
                BarEntry e = set.entries.get(n);
                float left = px(e.x - half), right = px(e.x + half), top = py(e.y * phase), base = py(0);
                paint.setStyle(Paint.Style.FILL);
                if (barShadow) {
                    // The shadow is always light grey here; MPAndroidChart takes its colour from
                    // the data set's bar shadow colour.
                    paint.setColor(Color.LTGRAY);
                    canvas.drawRect(left, content.top, right, content.bottom, paint);
                }
                paint.setColor(set.color(n));
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                if (set.borderColor != 0) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(1f);
                    paint.setColor(set.borderColor);
                    canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                }
                // A negative bar's value sits at zero here; MPAndroidChart puts it below the bar's
                // end.
                drawValue(canvas, set, e, Math.min(top, base));
            }
        }
    }
}
