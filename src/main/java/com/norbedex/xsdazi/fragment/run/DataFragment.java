package com.norbedex.xsdazi.fragment.run;

import app.sport.util.DecimalAxisFormatter;
import app.sport.util.ListAxisFormatter;
import a.k.a.a.d.a_2;
import a.k.a.a.d.h;
import a.k.a.a.e.b_2;
import a.k.a.a.e.c_2;
import a.k.a.a.e.j;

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

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Shows one bar per entry of golds, labelled with consecutive dates ending today; the list is only
 * supplied through the constructor.
 */
public class DataFragment extends BaseFragment {
    public BarChart barChart;

    public int labelCount=7; ////x轴显示数
    public int visibleRange=labelCount-1;////x轴可见范围

    public List<j> barEntries=new ArrayList<j>();
    public List<c_2> chartEntries=new ArrayList<c_2>();  //柱形数值
    public List<String>dateLabels=new ArrayList<String>();////x轴上面的日期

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
        barChart.setScaleEnabled(false);
        barChart.setTouchEnabled(true);
        barChart.a(1500);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setPinchZoom(false);
        a.k.a.a.d.c_2 desc = barChart.getDescription();
        desc.a_5 = false;
        barChart.setDescription(desc);
        barChart.setDragDecelerationEnabled(false);
        barChart.setDragDecelerationFrictionCoef(1f);
        barChart.setDrawBarShadow(false);
        barChart.getLegend().a_5 = false;
        barChart.setNoDataTextColor(Color.parseColor("#999999"));
        barChart.setNoDataText("你还没有记录数据");
        //X轴设置显示位置在底部
        h xAxis = barChart.getXAxis();
        xAxis.a_5 = true;
        xAxis.u = true;
        xAxis.t = true;
        xAxis.h_3 = Color.GRAY;
        xAxis.P = h.a_2.BOTTOM;
        xAxis.a(3f);

        xAxis.f = Color.parseColor("#999999");
        xAxis.O = true;

        xAxis.a(10f, 10f, 0f);

        barChart.getAxisLeft().a_5 = false;
        barChart.getAxisRight().a_5 = false;

        barChart.invalidate();
    }

    @Override
    public void initData() {
        // A null or empty list clears the chart and shows the no-data text instead of building
        // entries.
        if (golds==null||golds.size()==0){
            barChart.e();
            barChart.l();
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
        // Labels are built newest first, one per day back from today, then reversed so index 0 is
        // the oldest day and the last index is today.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
        String strDate=simpleDateFormat.format(calendar.getTime());
        dateLabels.add(strDate);
        // Produces golds.size() labels in total, so the loop below can read golds.get(i) for every
        // label index without going out of range.
        for (int i = 1; i <golds.size() ; i++) {
            Date aboList=new Date();
            Date todayData=new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(todayData);
            cal.add(Calendar.DATE, -i);
            Date dateAbo=cal.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
            String dateDay=dateFormat.format(dateAbo);
            dateLabels.add(dateDay);
        }
        Collections.reverse(dateLabels);

        for (int i = 0; i <dateLabels.size() ; i++) {
            // Entry i pairs dateLabels[i] with golds[i]; the code assumes golds is ordered oldest
            // first to match the reversed labels.
            barEntries.add(new j(i,golds.get(i).getNum())); ////左闭右开
            chartEntries.add(new c_2(i,golds.get(i).getNum()));
        }

        //是否超过x轴显示范围
        if ((dateLabels.size()+3)<=7){
            labelCount=dateLabels.size()+3;
        }else {
            labelCount=7;
        }
        // The visible range is one less than the label count, e.g. 5 labels span 4 x units.
        visibleRange=labelCount-1;

        barChart.d(1f, 1f);
        //重置视图变换
        barChart.getViewPortHandler().a(new Matrix(), barChart, true);
        a_2 axis = barChart.getXAxis();
        axis.a(labelCount, true);
        // Axis runs from -1 to size+1, so with 3 entries at x 0..2 there is one empty unit on each
        // side of the bars.
        axis.c(-1f);
        axis.b(dateLabels.size() + 1f);
        axis.d(1f);
        axis.w = false;
        barChart.setVisibleXRangeMaximum(visibleRange);
        barChart.setScaleEnabled(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.a(-1f);

        barChart.getXAxis().a(new ListAxisFormatter(dateLabels));
        barChart.invalidate();
        //已有数据时只更新数据集
        if (barChart.getData() != null && barChart.getData().b() > 0) {
            ((b_2) barChart.getData().a(0)).a(chartEntries);
            barChart.getData().a();
            barChart.l();
        } else {
            b_2 dataSet = new b_2(chartEntries, "");
            dataSet.a_5 = a.k.a.a.m.a_2.a(new int[]{Color.parseColor("#FFA850")});
            dataSet.a(true);
            dataSet.c(Color.RED);
            dataSet.a(8f);
            dataSet.b(false);
            dataSet.e(Color.RED);
            DecimalFormat format = new DecimalFormat("###,###,##0");
            dataSet.a(new DecimalAxisFormatter(format));
            a.k.a.a.e.a_2 barData = new a.k.a.a.e.a_2(dataSet);
            barData.j = 0.5f;
            barChart.setFitBars(true);
            barChart.setData(barData);
            barChart.invalidate();
        }

    }


    /**
     * The context argument is not stored; only the list is kept.
     */
    public DataFragment(Context context,List<HositryBean.DataBean.GoldsBean>data){
        golds=data;
    }

    /** Used when the framework restores the fragment; it then shows the no-data text. */
    public DataFragment() {
    }
}
