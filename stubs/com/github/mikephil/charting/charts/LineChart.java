package com.github.mikephil.charting.charts;

import a.k.a.a.e.j;
import a.k.a.a.e.k;
import a.k.a.a.e.l;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): a line chart view. */
public class LineChart extends Chart<k> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (l set : data.sets) {
            if (set.entries.isEmpty()) continue;
            Path path = new Path();
            float lastX = 0, lastY = 0;
            for (int n = 0; n < set.entries.size(); n++) {
                j e = set.entries.get(n);
                float x = px(e.x), y = py(e.y * phase);
                if (n == 0) path.moveTo(x, y);
                else if (set.mode == l.a_2.CUBIC_BEZIER) path.cubicTo((lastX + x) / 2, lastY, (lastX + x) / 2, y, x, y);
                else path.lineTo(x, y);
                lastX = x;
                lastY = y;
            }
            if (set.Q) {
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
            paint.setStrokeWidth(set.A);
            paint.setPathEffect(set.B);
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            for (int n = 0; n < set.entries.size(); n++) {
                j e = set.entries.get(n);
                float x = px(e.x), y = py(e.y * phase);
                if (set.P) {
                    paint.setColor(set.I.get(n % set.I.size()));
                    canvas.drawCircle(x, y, set.K, paint);
                    if (set.G) {
                        paint.setColor(set.holeColor);
                        canvas.drawCircle(x, y, set.F, paint);
                    }
                }
                drawValue(canvas, set, e, y - (set.P ? set.K : 0));
            }
        }
    }
}
