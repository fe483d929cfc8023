/*
 * Paints each data set's line, optional fill, circles and value labels.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): a line chart view. */
public class LineChart extends Chart<LineData> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : data.sets) {
            if (set.entries.isEmpty()) continue;
            Path path = new Path();
            float lastX = 0, lastY = 0;
            for (int n = 0; n < set.entries.size(); n++) {
                Entry e = set.entries.get(n);
                float x = px(e.x), y = py(e.y * phase);
                // Both curve control points sit at the x midpoint between neighbours, unlike
                // MPAndroidChart, which derives them from the previous and next entries and a
                // cubic intensity.
                if (n == 0) path.moveTo(x, y);
                else if (set.mode == LineDataSet.Mode.CUBIC_BEZIER) path.cubicTo((lastX + x) / 2, lastY, (lastX + x) / 2, y, x, y);
                else path.lineTo(x, y);
                lastX = x;
                lastY = y;
            }
            if (set.drawFilled) {
                Path fill = new Path(path);
                fill.lineTo(lastX, py(0));
                fill.lineTo(px(set.entries.get(0).x), py(0));
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.color(0));
                paint.setAlpha(60);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.color(0));
            paint.setStrokeWidth(set.lineWidth);
            paint.setPathEffect(set.dash);
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            for (int n = 0; n < set.entries.size(); n++) {
                Entry e = set.entries.get(n);
                float x = px(e.x), y = py(e.y * phase);
                if (set.drawCircles) {
                    paint.setColor(set.circleColors.get(n % set.circleColors.size()));
                    canvas.drawCircle(x, y, set.circleRadius, paint);
                    if (set.drawCircleHole) {
                        paint.setColor(set.holeColor);
                        canvas.drawCircle(x, y, set.circleHoleRadius, paint);
                    }
                }
                drawValue(canvas, set, e, y - (set.drawCircles ? set.circleRadius : 0));
            }
        }
    }
}
