package com.github.mikephil.charting.charts;

import a.k.a.a.d.ComponentBase;
import a.k.a.a.d.a_2;
import a.k.a.a.d.c_2;
import a.k.a.a.d.h;
import a.k.a.a.e.ChartData;
import a.k.a.a.e.DataSet;
import a.k.a.a.e.j;
import a.k.a.a.m.i;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.text.DecimalFormat;
import java.util.Arrays;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): the chart view both charts share (axes, scrolling, no-data text). */
public abstract class Chart<D extends ChartData<?>> extends View {
    /** Holds the touch matrix: x/y scale and the x drag offset in pixels. */
    public static class ViewPortHandler {
        final Matrix matrix = new Matrix();

        /** Takes a new touch matrix (identity resets zoom and drag) and redraws the chart if asked. */
        public void a(Matrix touch, View chart, boolean invalidate) {
            matrix.set(touch);
            if (invalidate) chart.invalidate();
        }
    }

    private static final DecimalFormat PLAIN = new DecimalFormat("#,##0.##");
    protected D data;
    private final h xAxis = new h();
    private final a_2 axisLeft = new a_2(), axisRight = new a_2();
    private c_2 description = new c_2();
    private final ComponentBase legend = new ComponentBase();
    private final ViewPortHandler viewPort = new ViewPortHandler();
    private String noDataText = "No chart data available.";
    private int noDataColor = Color.BLACK;
    private boolean gridBackground, borders, touchEnabled = true, dragEnabled = true;
    private float visibleMax = Float.MAX_VALUE, pendingX = Float.NaN, lastX;
    protected float phase = 1f, lo, yMin, yMax, unit, offset, scaleY;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public D getData() { return data; }

    public void setData(D chartData) {
        data = chartData;
        data.a();
        invalidate();
    }

    /** Clears the data: the no-data text shows. */
    public void e() {
        data = null;
        invalidate();
    }

    /** Data changed: recompute its bounds. */
    public void l() {
        if (data != null) data.a();
    }

    public h getXAxis() { return xAxis; }
    public a_2 getAxisLeft() { return axisLeft; }
    public a_2 getAxisRight() { return axisRight; }
    public c_2 getDescription() { return description; }
    public void setDescription(c_2 desc) { description = desc; }
    public ComponentBase getLegend() { return legend; }
    public ViewPortHandler getViewPortHandler() { return viewPort; }
    public void setNoDataText(String text) { noDataText = text; }
    public void setNoDataTextColor(int color) { noDataColor = color; }
    public void setDrawGridBackground(boolean draw) { gridBackground = draw; }
    public void setDrawBorders(boolean draw) { borders = draw; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setVisibleXRangeMaximum(float range) { visibleMax = range; }

    // This stand-in has no pinch or double-tap zoom and no fling after a drag.
    public void setScaleEnabled(boolean enabled) { }
    public void setDoubleTapToZoomEnabled(boolean enabled) { }
    public void setPinchZoom(boolean enabled) { }
    public void setDragDecelerationEnabled(boolean enabled) { }
    public void setDragDecelerationFrictionCoef(float coef) { }

    /** Zooms by the given factors. */
    public void d(float scaleX, float scaleY) {
        viewPort.matrix.postScale(scaleX, scaleY);
        invalidate();
    }

    /** Moves the view so that x is at its left edge. */
    public void a(float x) {
        pendingX = x;
        invalidate();
    }

    /** Animates the values growing from zero over the given milliseconds. */
    public void a(int millis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(millis);
        animator.addUpdateListener(anim -> {
            phase = (float) anim.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !dragEnabled || data == null) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            viewPort.matrix.postTranslate(event.getX() - lastX, 0);
            invalidate();
        }
        lastX = event.getX();
        return true;
    }

    /** Extra x room on each side of the data when the axis sets no limits. */
    protected float xPad() { return 0f; }

    protected abstract void drawData(Canvas canvas);

    protected float px(float x) { return content.left + offset + (x - lo) * unit; }

    protected float py(float y) { return content.bottom - (y - yMin) / (yMax - yMin) * content.height() * scaleY; }

    protected static String format(ValueFormatter formatter, float value) {
        return formatter != null ? formatter.getFormattedValue(value) : PLAIN.format(value);
    }

    protected void drawValue(Canvas canvas, DataSet<?> set, j entry, float y) {
        if (!set.drawValues) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(i.a(set.valueSize));
        paint.setColor(set.valueColor);
        canvas.drawText(format(set.valueFormatter, entry.y), px(entry.x), y - i.a(3f), paint);
    }

    /** Label positions: labelCount even steps when forced, else the rounded-up step (at least the granularity). */
    private static float[] labels(a_2 axis, float from, float to) {
        int n = Math.max(axis.labelCount, 2);
        float step = (to - from) / (n - 1);
        if (!axis.forceLabelCount) {
            step = Math.max(step, axis.granularity);
            double mag = Math.pow(10, Math.floor(Math.log10(step)));
            step = (float) (Math.ceil(step / mag) * mag);
            from = (float) Math.ceil(from / step) * step;
            n = (int) Math.floor((to - from) / step + 1e-3) + 1;
        }
        float[] at = new float[Math.max(n, 0)];
        int count = 0;
        for (int k = 0; k < at.length; k++) {
            float v = from + k * step + (axis.w ? step / 2 : 0);
            if (v <= to + 1e-3f) at[count++] = v;
        }
        return Arrays.copyOf(at, count);
    }

    private float widest(a_2 axis, float[] at) {
        float w = 0;
        for (float v : at) w = Math.max(w, paint.measureText(format(axis.formatter, v)));
        return w;
    }

    private void line(Canvas canvas, a_2 axis, boolean grid, float x0, float y0, float x1, float y1) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.h_3);
        paint.setStrokeWidth(axis.lineWidth);
        paint.setPathEffect(grid ? axis.gridDash : axis.axisLineDash);
        canvas.drawLine(x0, y0, x1, y1, paint);
        paint.setPathEffect(null);
    }

    private void text(Canvas canvas, a_2 axis, String label, float x, float y, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(i.a(10f));
        paint.setColor(axis.f);
        paint.setTextAlign(align);
        canvas.drawText(label, x, y, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = i.a(10f), pad = i.a(4f);
        paint.setTextSize(size);
        if (data == null || data.xMin > data.xMax) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(noDataColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        lo = Float.isNaN(xAxis.min) ? data.xMin - xPad() : xAxis.min;
        float hi = Float.isNaN(xAxis.max) ? data.xMax + xPad() : xAxis.max;
        hi = Math.max(hi, lo + 1);
        yMin = Math.min(0, data.yMin);
        yMax = Math.max(data.yMax, yMin + 1);
        float[] leftAt = labels(axisLeft, yMin, yMax), rightAt = labels(axisRight, yMin, yMax);
        boolean bottom = xAxis.P == h.a_2.BOTTOM;
        float xRoom = xAxis.a_5 ? size + 2 * pad : pad;
        content.set(axisLeft.a_5 ? widest(axisLeft, leftAt) + 2 * pad : pad, (bottom ? pad : xRoom) + size,
                getWidth() - (axisRight.a_5 ? widest(axisRight, rightAt) + 2 * pad : pad), getHeight() - (bottom ? xRoom : pad));
        // Scale and drag offset from the touch matrix, the offset kept within the data.
        float[] m = new float[9];
        viewPort.matrix.getValues(m);
        scaleY = m[Matrix.MSCALE_Y];
        unit = content.width() / Math.min(hi - lo, visibleMax) * m[Matrix.MSCALE_X];
        offset = Float.isNaN(pendingX) ? m[Matrix.MTRANS_X] : -(pendingX - lo) * unit;
        pendingX = Float.NaN;
        offset = Math.max(Math.min(offset, 0), Math.min(0, content.width() - (hi - lo) * unit));
        viewPort.matrix.setScale(m[Matrix.MSCALE_X], scaleY);
        viewPort.matrix.postTranslate(offset, 0);
        float from = lo - offset / unit, to = from + content.width() / unit;
        float[] xAt = labels(xAxis, from, to);

        if (gridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        if (xAxis.a_5 && xAxis.t) for (float x : xAt) line(canvas, xAxis, true, px(x), content.top, px(x), content.bottom);
        for (a_2 axis : new a_2[]{axisLeft, axisRight}) {
            if (axis.a_5 && axis.t) for (float y : axis == axisLeft ? leftAt : rightAt) line(canvas, axis, true, content.left, py(y), content.right, py(y));
        }
        canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        drawData(canvas);
        canvas.restore();
        if (xAxis.a_5) {
            float axisY = bottom ? content.bottom : content.top;
            if (xAxis.u) line(canvas, xAxis, false, content.left, axisY, content.right, axisY);
            for (float x : xAt) {
                String label = format(xAxis.formatter, x);
                float half = paint.measureText(label) / 2, at = px(x);
                if (xAxis.O) at = Math.max(half, Math.min(getWidth() - half, at));
                text(canvas, xAxis, label, at, bottom ? content.bottom + pad + size : content.top - pad, Paint.Align.CENTER);
            }
        }
        if (axisLeft.a_5) {
            if (axisLeft.u) line(canvas, axisLeft, false, content.left, content.top, content.left, content.bottom);
            for (float y : leftAt) text(canvas, axisLeft, format(axisLeft.formatter, y), content.left - pad, py(y) + size / 3, Paint.Align.RIGHT);
        }
        if (axisRight.a_5) {
            if (axisRight.u) line(canvas, axisRight, false, content.right, content.top, content.right, content.bottom);
            for (float y : rightAt) text(canvas, axisRight, format(axisRight.formatter, y), content.right + pad, py(y) + size / 3, Paint.Align.LEFT);
        }
        if (borders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1f);
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
    }
}
