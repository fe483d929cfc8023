/*
 * Shows daily gold counts as a bar chart inside a page. initView styles the chart once and must
 * run before initData, because initData works on the barChart it finds. initData either clears the
 * chart to its no-data text or rebuilds the date labels and bar entries from golds, then fits the
 * x axis to them. The label, entry and axis-size fields are shared between these steps and are
 * cleared on each filled run, so calling initData again redraws instead of appending. Once the
 * chart holds a data set, later runs only swap its values.
 */
package com.norbedex.xsdazi.fragment.run;

import app.sport.util.DecimalAxisFormatter;
import app.sport.util.ListAxisFormatter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.BaseFragment;
import com.norbedex.xsdazi.bean.HositryBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DataFragment extends BaseFragment {
    public BarChart barChart;

    /**
     * Number of x-axis labels; initData recomputes it as the number of dates plus three, capped at
     * seven.
     */
    public int labelCount=7; ////x轴显示数
    /**
     * Widest x span shown at once, kept one less than labelCount.
     */
    public int visibleRange=labelCount-1;////x轴可见范围

    public List<Entry> barEntries=new ArrayList<Entry>();
    public List<BarEntry> chartEntries=new ArrayList<BarEntry>();  //柱形数值
    public List<String>dateLabels=new ArrayList<String>();////x轴上面的日期

    /**
     * Source values; null or empty makes initData show the no-data text instead of bars. Only the
     * two-argument constructor sets it.
     */
    public List<HositryBean.DataBean.GoldsBean> golds;  //金币

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        barChart=view.findViewById(R.id.barChart);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBorders(false);
        barChart.setDragEnabled(true);
        // Dragging stays on so the user can pan across days, while scaling is off so the visible
        // width set in initData is kept.
        barChart.setScaleEnabled(false);
        barChart.setTouchEnabled(true);
        barChart.animateY(1500);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setPinchZoom(false);
        Description desc = barChart.getDescription();
        desc.setEnabled(false);
        barChart.setDescription(desc);
        // With deceleration off, a pan stops as soon as the finger lifts.
        barChart.setDragDecelerationEnabled(false);
        barChart.setDragDecelerationFrictionCoef(1f);
        barChart.setDrawBarShadow(false);
        barChart.getLegend().setEnabled(false);
        barChart.setNoDataTextColor(Color.parseColor("#999999"));
        barChart.setNoDataText("你还没有记录数据");
        //X轴设置显示位置在底部
        XAxis xAxis = barChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(Color.GRAY);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineWidth(3f);

        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setAvoidFirstLastClipping(true);

        xAxis.enableGridDashedLine(10f, 10f, 0f);

        // Both value axes are hidden, and each bar prints its own number instead.
        barChart.getAxisLeft().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);

        barChart.invalidate();
    }

    @Override
    public void initData() {
        // This returns before the lists are cleared, so only the chart data is dropped, and
        // clear() makes the chart draw the no-data text.
        if (golds==null||golds.size()==0){
            barChart.clear();
            barChart.notifyDataSetChanged();
            barChart.setNoDataTextColor(Color.parseColor("#999999"));
            barChart.setNoDataText("你还没有记录数据");
            barChart.invalidate();
            return;
        }

        barEntries.clear();
        chartEntries.clear();
        dateLabels.clear();
        //x轴上面的日期
        Calendar calendar=Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
        String strDate=simpleDateFormat.format(calendar.getTime());
        dateLabels.add(strDate);
        for (int i = 1; i <golds.size() ; i++) {
            Date today=new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(today);
            cal.add(Calendar.DATE, -i);
            Date dayBefore=cal.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
            String dateDay=dateFormat.format(dayBefore);
            dateLabels.add(dateDay);
        }
        // Reversing puts the oldest day at index 0. With three values, [today, yesterday, two days
        // ago] becomes [two days ago, yesterday, today].
        Collections.reverse(dateLabels);

        // Entry i pairs label i with golds.get(i), so golds.get(0) is drawn under the oldest date.
        // The sizes match because the labels were built from golds.size().
        for (int i = 0; i <dateLabels.size() ; i++) {
            barEntries.add(new Entry(i,golds.get(i).getNum())); ////左闭右开
            chartEntries.add(new BarEntry(i,golds.get(i).getNum()));
        }

        //是否超过x轴显示范围
        if ((dateLabels.size()+3)<=7){
            labelCount=dateLabels.size()+3;
        }else {
            labelCount=7;
        }
        visibleRange=labelCount-1;

        barChart.setScaleMinima(1f, 1f);
        //重置视图变换
        barChart.getViewPortHandler().refresh(new Matrix(), barChart, true);
        AxisBase axis = barChart.getXAxis();
        // Passing true forces exactly labelCount evenly spaced labels.
        axis.setLabelCount(labelCount, true);
        // The axis runs from one slot before the first bar to one slot after the last. With three
        // bars it spans -1 to 4, so the half-width bars at both ends sit inside it.
        axis.setAxisMinimum(-1f);
        axis.setAxisMaximum(dateLabels.size() + 1f);
        axis.setGranularity(1f);
        axis.setCenterAxisLabels(false);
        // The span is size+2 units. With four values that is 6 against a range of 6, so all bars
        // fit. With five values it is 7, and the extra day is reached by dragging.
        barChart.setVisibleXRangeMaximum(visibleRange);
        barChart.setScaleEnabled(false);
        barChart.setDoubleTapToZoomEnabled(false);
        // The view starts at the left edge, so the oldest days show first.
        barChart.moveViewToX(-1f);

        // Maps each x index to its date label.
        barChart.getXAxis().setValueFormatter(new ListAxisFormatter(dateLabels));
        barChart.invalidate();
        //已有数据时只更新数据集
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            ((BarDataSet) barChart.getData().getDataSetByIndex(0)).setValues(chartEntries);
            // The values were replaced on the line above. The data notify recomputes its min and
            // max, and the chart notify recomputes its axes before the redraw.
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // The first filled run builds the single data set and its styling. Later runs reuse it
            // through the branch above.
            BarDataSet dataSet = new BarDataSet(chartEntries, "");
            dataSet.setColors(ColorTemplate.createColors(new int[]{Color.parseColor("#FFA850")}));
            dataSet.setDrawValues(true);
            dataSet.setValueTextColor(Color.RED);
            dataSet.setValueTextSize(8f);
            dataSet.setHighlightEnabled(false);
            dataSet.setBarBorderColor(Color.RED);
            // The pattern drops decimals and groups thousands, so 12345.0 prints as 12,345.
            DecimalFormat format = new DecimalFormat("###,###,##0");
            dataSet.setValueFormatter(new DecimalAxisFormatter(format));
            BarData barData = new BarData(dataSet);
            // Each bar takes half of its one-unit slot, and setFitBars keeps the edge bars fully
            // inside the axis.
            barData.setBarWidth(0.5f);
            barChart.setFitBars(true);
            barChart.setData(barData);
            barChart.invalidate();
        }

    }


    /**
     * Only the list is kept; the context is not stored. A null list gives the no-data view.
     */
    public DataFragment(Context context,List<HositryBean.DataBean.GoldsBean>data){
        golds=data;
    }

    /** Used when the framework restores the fragment; it then shows the no-data text. */
    public DataFragment() {
    }
}
