/*
 * Draws daily step counts as a dashed, curved line chart. initView styles the chart, using
 * ChartHelper for the dashed lines, and must run before initData. initData either clears the chart
 * to its no-data text or builds oldest-first date labels and one point per step value, then sizes
 * the x axis to fit. The entry and label lists are cleared at the start of each filled run, so
 * repeated calls redraw instead of appending. After the first data set exists, later runs only
 * replace its values.
 */
package com.norbedex.xsdazi.fragment.run;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.BaseFragment;
import com.norbedex.xsdazi.bean.HositryBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import app.chart.helper.ChartHelper;
import app.sport.util.IndexAxisFormatter;
import app.sport.util.NumberAxisFormatter;

import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class RunHistoryFragment extends BaseFragment {
    public LineChart lineChart;

    /**
     * Recomputed in initData as the number of dates plus three, capped at seven.
     */
    public int visibleLabelCount;//x轴显示数
    /**
     * Always one less than visibleLabelCount.
     */
    public int visibleRange;//x轴可见范围

    public List<BarEntry> barEntries=new ArrayList<BarEntry>();
    public List<Entry> lineEntries=new ArrayList<Entry>();//曲线数值

    public List<String>dateLabels=new ArrayList<String>();//x轴上面的日期

    /**
     * Null or empty makes initData show the no-data text.
     */
    public List<HositryBean.DataBean.StepsBean> steps;  //步数

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        lineChart = view.findViewById(R.id.line);
        lineChart.setDrawGridBackground(false);

        lineChart.setDrawBorders(false);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        //y轴x轴可平移不可以缩放
        lineChart.setTouchEnabled(true);
        lineChart.animateY(1500);

        // 避免双击
        lineChart.setDoubleTapToZoomEnabled(false);
        //是否允许同时在x，y轴上缩放
        lineChart.setPinchZoom(false);

        //设置右下角默认文字
        Description desc = lineChart.getDescription();
        desc.setEnabled(false);
        lineChart.setDescription(desc);

        lineChart.setDragDecelerationEnabled(false);
        // 减速摩擦系数在[0,1]之间,如果设置为0,意味着我们在松开手指的时候图表立即停止滚动
        lineChart.setDragDecelerationFrictionCoef(0.88f);
        //图例
        lineChart.getLegend().setEnabled(false);
        lineChart.setNoDataTextColor(Color.parseColor("#999999"));
        lineChart.setNoDataText("你还没有记录数据");

        //dash
        ChartHelper.INSTANCE.setDashForLimitLine(lineChart, true);
        ChartHelper.INSTANCE.setDashForXAxis(lineChart);
        ChartHelper.INSTANCE.setDashForYAxis(lineChart);

        lineChart.invalidate();

    }

    @Override
    public void initData() {
        // This returns before the lists are cleared, so only the chart data is dropped and the
        // no-data text is drawn.
        if (steps==null||steps.size()==0){
            lineChart.clear();
            lineChart.notifyDataSetChanged();
            lineChart.setNoDataTextColor(Color.parseColor("#999999"));
            lineChart.setNoDataText("你还没有记录数据");
            lineChart.invalidate();
        return;
        }

        lineEntries.clear();
        barEntries.clear();
        dateLabels.clear();

        //x轴上面的日期
        Calendar calendar=Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
        String strDate=simpleDateFormat.format(calendar.getTime());
        dateLabels.add(strDate);
        for (int i = 1; i <steps.size() ; i++) {
            Date today=new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(today);
            cal.add(Calendar.DATE, -i);
            Date dayBefore=cal.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
            String dateDay=dateFormat.format(dayBefore);
            dateLabels.add(dateDay);
        }
        // After the reverse the labels run oldest first: with three values they read two days ago,
        // yesterday, today.
        Collections.reverse(dateLabels);


        //获取曲线数据源
        for (int i = 0; i <dateLabels.size() ; i++) {
            if (steps!=null&&steps.size()>0){
                lineEntries.add(new Entry(i,steps.get(i).getNum()));
                barEntries.add(new BarEntry(i,steps.get(i).getNum()));
            }

        }

        // Example: one value gives four labels and a visible range of three. Four values give
        // seven. Five or more would exceed seven, so the count is capped.
        if ((dateLabels.size()+3)<=7){
            visibleLabelCount= dateLabels.size()+3;
        }else {
            visibleLabelCount=7;
        }
        visibleRange =visibleLabelCount-1;

        ///***展示图表**///
        lineChart.setScaleMinima(1f, 1f);
        //重置视图变换
        lineChart.getViewPortHandler().refresh(new Matrix(), lineChart, true);
        AxisBase axis = lineChart.getXAxis();
        axis.setLabelCount(visibleLabelCount, true);
        // The axis starts at 0, so the first point lies on the left edge, and it ends one unit
        // past the last point. With three values it spans 0 to 4.
        axis.setAxisMinimum(0f);
        axis.setAxisMaximum(dateLabels.size() + 1f);
        axis.setGranularity(1f);
        // The span is size+1 units. Five values give 6 against a range of 6, so all fit. Six
        // values give 7, and the oldest-to-newest remainder is reached by dragging.
        lineChart.setVisibleXRangeMaximum(visibleRange);
        lineChart.setScaleEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        // Starts the view at the oldest day.
        lineChart.moveViewToX(0f);

        // Maps each x index to its date label.
        lineChart.getXAxis().setValueFormatter(new IndexAxisFormatter(dateLabels));
        lineChart.invalidate();
        LineDataSet.Mode mode = LineDataSet.Mode.CUBIC_BEZIER;
        //已有数据时只更新数据集
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) lineChart.getData().getDataSetByIndex(0)).setValues(lineEntries);
            // Both notifies let the data and then the chart recompute their ranges for the
            // replaced values.
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            LineDataSet dataSet = new LineDataSet(lineEntries, "");
            int lineColor = Color.parseColor("#FFA850");
            // A single line colour.
            dataSet.setColor(lineColor);
            if (mode == null) {
                dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            } else {
                dataSet.setMode(mode);
            }
            dataSet.setDrawCircles(true);
            dataSet.setDrawValues(true);
            dataSet.setValueTextColor(Color.RED);
            dataSet.setValueTextSize(8f);
            dataSet.setCircleHoleRadius(1f);
            dataSet.setCircleRadius(2f);
            dataSet.setHighlightEnabled(false);
            // The line is drawn as dashes of length 10 with gaps of 5 and no phase offset.
            dataSet.enableDashedLine(10f, 5f, 0f);
            dataSet.setLineWidth(2f);
            dataSet.setCircleHoleColor(Color.WHITE);
            dataSet.setCircleColor(Color.RED);
            dataSet.setDrawCircleHole(true);
            dataSet.setDrawFilled(false);
            // Whole numbers with grouped thousands, so 12345 prints as 12,345.
            DecimalFormat format = new DecimalFormat("###,###,##0");
            dataSet.setValueFormatter(new NumberAxisFormatter(format));
            lineChart.setData(new LineData(dataSet));
            lineChart.invalidate();
        }

    }



}
