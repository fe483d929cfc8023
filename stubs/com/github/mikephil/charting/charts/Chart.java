package com.github.mikephil.charting.charts;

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
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import java.text.DecimalFormat;
import java.util.Arrays;

/** Stand-in for the chart library (MPAndroidChart's API as the app uses it): the chart view both charts share (axes, scrolling, no-data text). */
public abstract class Chart<D extends ChartData<?>> extends View {
    private static final DecimalFormat PLAIN = new DecimalFormat("#,##0.##");
    protected D data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private Description description = new Description();
    private final Legend legend = new Legend();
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
        data.notifyDataChanged();
        invalidate();
    }

    /** Clears the data: the no-data text shows. */
    public void clear() {
        data = null;
        invalidate();
    }

    /** Data changed: recompute its bounds. */
    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Description getDescription() { return description; }
    public void setDescription(Description desc) { description = desc; }
    public Legend getLegend() { return legend; }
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

    /** The least zoom: a view scaled below these factors is scaled up to them. */
    public void setScaleMinima(float scaleX, float scaleY) {
        float[] m = new float[9];
        viewPort.getMatrixTouch().getValues(m);
        viewPort.getMatrixTouch().postScale(Math.max(1f, scaleX / m[Matrix.MSCALE_X]), Math.max(1f, scaleY / m[Matrix.MSCALE_Y]));
        invalidate();
    }

    /** Moves the view so that x is at its left edge. */
    public void moveViewToX(float x) {
        pendingX = x;
        invalidate();
    }

    /** Animates the values growing from zero over the given milliseconds. */
    public void animateY(int millis) {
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
        // Only a horizontal drag is handled and a tap highlights nothing, whereas MPAndroidChart
        // highlights the tapped entry by default.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            viewPort.getMatrixTouch().postTranslate(event.getX() - lastX, 0);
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
        // With no formatter, a value shows with grouping and up to two decimals; MPAndroidChart's
        // default formatters choose the decimal count from the data or the label step.
        return formatter != null ? formatter.getFormattedValue(value) : PLAIN.format(value);
    }

    protected void drawValue(Canvas canvas, DataSet<?> set, Entry entry, float y) {
        if (!set.drawValues) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Utils.convertDpToPixel(set.valueSize));
        paint.setColor(set.valueColor);
        canvas.drawText(format(set.valueFormatter, entry.y), px(entry.x), y - Utils.convertDpToPixel(3f), paint);
    }

    /** Label positions: labelCount even steps when forced, else the rounded-up step (at least the granularity). */
    private static float[] labels(AxisBase axis, float from, float to) {
        int n = Math.max(axis.labelCount, 2);
        float step = (to - from) / (n - 1);
        // Without forcing, the step is the range over labelCount minus one, raised to at least the
        // granularity and rounded up to one significant digit; with granularity 1, 0 to 23 with
        // six labels gives 4.6, then 5, so the labels are 0, 5, 10, 15, 20. MPAndroidChart divides
        // by labelCount and rounds to the nearest significant digit, which gives 4 and six labels.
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
            float v = from + k * step + (axis.centerAxisLabels ? step / 2 : 0);
            if (v <= to + 1e-3f) at[count++] = v;
        }
        return Arrays.copyOf(at, count);
    }

    private float widest(AxisBase axis, float[] at) {
        float w = 0;
        for (float v : at) w = Math.max(w, paint.measureText(format(axis.formatter, v)));
        return w;
    }

    private void line(Canvas canvas, AxisBase axis, boolean grid, float x0, float y0, float x1, float y1) {
        paint.setStyle(Paint.Style.STROKE);
        // Axis lines take the grid colour and one width here; MPAndroidChart keeps separate colour
        // and width settings for axis lines.
        paint.setColor(axis.gridColor);
        paint.setStrokeWidth(axis.lineWidth);
        paint.setPathEffect(grid ? axis.gridDash : axis.axisLineDash);
        canvas.drawLine(x0, y0, x1, y1, paint);
        paint.setPathEffect(null);
    }

    private void text(Canvas canvas, AxisBase axis, String label, float x, float y, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(Utils.convertDpToPixel(10f));
        paint.setColor(axis.textColor);
        paint.setTextAlign(align);
        canvas.drawText(label, x, y, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Utils.convertDpToPixel(10f), pad = Utils.convertDpToPixel(4f);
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
        // The y range always reaches zero and gets no spacing; MPAndroidChart by default spans the
        // data's minimum to maximum plus 10% of the range on each side, unless the axis sets
        // limits.
        yMin = Math.min(0, data.yMin);
        yMax = Math.max(data.yMax, yMin + 1);
        float[] leftAt = labels(axisLeft, yMin, yMax), rightAt = labels(axisRight, yMin, yMax);
        boolean bottom = xAxis.position == XAxis.XAxisPosition.BOTTOM;
        float xRoom = xAxis.enabled ? size + 2 * pad : pad;
        content.set(axisLeft.enabled ? widest(axisLeft, leftAt) + 2 * pad : pad, (bottom ? pad : xRoom) + size,
                getWidth() - (axisRight.enabled ? widest(axisRight, rightAt) + 2 * pad : pad), getHeight() - (bottom ? xRoom : pad));
        // Scale and drag offset from the touch matrix, the offset kept within the data.
        float[] m = new float[9];
        viewPort.getMatrixTouch().getValues(m);
        scaleY = m[Matrix.MSCALE_Y];
        unit = content.width() / Math.min(hi - lo, visibleMax) * m[Matrix.MSCALE_X];
        offset = Float.isNaN(pendingX) ? m[Matrix.MTRANS_X] : -(pendingX - lo) * unit;
        pendingX = Float.NaN;
        offset = Math.max(Math.min(offset, 0), Math.min(0, content.width() - (hi - lo) * unit));
        viewPort.getMatrixTouch().setScale(m[Matrix.MSCALE_X], scaleY);
        viewPort.getMatrixTouch().postTranslate(offset, 0);
        float from = lo - offset / unit, to = from + content.width() / unit;
        float[] xAt = labels(xAxis, from, to);

        if (gridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        if (xAxis.enabled && xAxis.drawGridLines) for (float x : xAt) line(canvas, xAxis, true, px(x), content.top, px(x), content.bottom);
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (axis.enabled && axis.drawGridLines) for (float y : axis == axisLeft ? leftAt : rightAt) line(canvas, axis, true, content.left, py(y), content.right, py(y));
        }
        canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        drawData(canvas);
        canvas.restore();
        if (xAxis.enabled) {
            float axisY = bottom ? content.bottom : content.top;
            if (xAxis.drawAxisLine) line(canvas, xAxis, false, content.left, axisY, content.right, axisY);
            for (float x : xAt) {
                String label = format(xAxis.formatter, x);
                float half = paint.measureText(label) / 2, at = px(x);
                if (xAxis.avoidFirstLastClipping) at = Math.max(half, Math.min(getWidth() - half, at));
                text(canvas, xAxis, label, at, bottom ? content.bottom + pad + size : content.top - pad, Paint.Align.CENTER);
            }
        }
        if (axisLeft.enabled) {
            if (axisLeft.drawAxisLine) line(canvas, axisLeft, false, content.left, content.top, content.left, content.bottom);
            for (float y : leftAt) text(canvas, axisLeft, format(axisLeft.formatter, y), content.left - pad, py(y) + size / 3, Paint.Align.RIGHT);
        }
        if (axisRight.enabled) {
            if (axisRight.drawAxisLine) line(canvas, axisRight, false, content.right, content.top, content.right, content.bottom);
            for (float y : rightAt) text(canvas, axisRight, format(axisRight.formatter, y), content.right + pad, py(y) + size / 3, Paint.Align.LEFT);
        }
        // The description and the legend are kept but never drawn in this stub; MPAndroidChart
        // draws both by default.
        if (borders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1f);
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
    }
}
