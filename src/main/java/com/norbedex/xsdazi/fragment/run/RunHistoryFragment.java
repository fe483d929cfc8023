package com.norbedex.xsdazi.fragment.run;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.BaseFragment;
import com.norbedex.xsdazi.bean.HositryBean;
import com.github.mikephil.charting.charts.LineChart;

import app.chart.helper.ChartHelper;
import app.sport.util.IndexAxisFormatter;
import app.sport.util.NumberAxisFormatter;
import a.k.a.a.d.a_2;
import a.k.a.a.e.c_2;
import a.k.a.a.e.j;
import a.k.a.a.e.k;
import a.k.a.a.m.i;

import android.graphics.Color;
import android.graphics.DashPathEffect;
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

/**
 * Shows daily step counts as a curved line, with consecutive dates ending today along the x axis.
 */
public class RunHistoryFragment extends BaseFragment {
    public LineChart lineChart;

    public int visibleLabelCount;//x轴显示数
    public int visibleRange;//x轴可见范围

    public List<c_2> barEntries=new ArrayList<c_2>();
    public List<j> lineEntries=new ArrayList<j>();//曲线数值

    public List<String>dateLabels=new ArrayList<String>();//x轴上面的日期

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
        lineChart.a(1500);

        // 避免双击
        lineChart.setDoubleTapToZoomEnabled(false);
        //是否允许同时在x，y轴上缩放
        lineChart.setPinchZoom(false);

        //设置右下角默认文字
        a.k.a.a.d.c_2 desc = lineChart.getDescription();
        desc.a_5 = false;
        lineChart.setDescription(desc);

        lineChart.setDragDecelerationEnabled(false);
        // 减速摩擦系数在[0,1]之间,如果设置为0,意味着我们在松开手指的时候图表立即停止滚动
        lineChart.setDragDecelerationFrictionCoef(0.88f);
        //图例
        lineChart.getLegend().a_5 = false;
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
        // A null or empty list clears the chart and shows the no-data text.
        if (steps==null||steps.size()==0){
            lineChart.e();
            lineChart.l();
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
        // Labels are built newest first, one per day back from today, then reversed so index 0 is
        // the oldest day and today comes last.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
        String strDate=simpleDateFormat.format(calendar.getTime());
        dateLabels.add(strDate);
        // Builds steps.size() labels in total, so each label index has a matching step entry.
        for (int i = 1; i <steps.size() ; i++) {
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


        //获取曲线数据源
        for (int i = 0; i <dateLabels.size() ; i++) {
            // After the early return above, this check is always true here.
            if (steps!=null&&steps.size()>0){
                // Point i pairs dateLabels[i] with steps[i], which assumes steps is ordered oldest
                // first.
                lineEntries.add(new j(i,steps.get(i).getNum()));
                barEntries.add(new c_2(i,steps.get(i).getNum()));
            }

        }

        // Adds three padding slots up to a cap of 7 labels, e.g. 2 entries give 5 labels and a
        // visible range of 4.
        if ((dateLabels.size()+3)<=7){
            visibleLabelCount= dateLabels.size()+3;
        }else {
            visibleLabelCount=7;
        }
        visibleRange =visibleLabelCount-1;

        ///***展示图表**///
        lineChart.d(1f, 1f);
        //重置视图变换
        lineChart.getViewPortHandler().a(new Matrix(), lineChart, true);
        a_2 axis = lineChart.getXAxis();
        axis.a(visibleLabelCount, true);
        // Unlike the bar chart, the axis starts at 0, so the first point sits on the left edge and
        // one empty unit is left after the last point.
        axis.c(0f);
        axis.b(dateLabels.size() + 1f);
        axis.d(1f);
        lineChart.setVisibleXRangeMaximum(visibleRange);
        lineChart.setScaleEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.a(0f);

        lineChart.getXAxis().a(new IndexAxisFormatter(dateLabels));
        lineChart.invalidate();
        // The mode is set to a non-null value here, so the null fallback below never runs.
        a.k.a.a.e.l.a_2 mode = a.k.a.a.e.l.a_2.CUBIC_BEZIER;
        //已有数据时只更新数据集
        if (lineChart.getData() != null && lineChart.getData().b() > 0) {
            ((a.k.a.a.e.l) lineChart.getData().a(0)).a(lineEntries);
            lineChart.getData().a();
            lineChart.l();
        } else {
            a.k.a.a.e.l dataSet = new a.k.a.a.e.l(lineEntries, "");
            int lineColor = Color.parseColor("#FFA850");
            // The colour list is created if absent and cleared, leaving a single line colour.
            if (dataSet.a_5 == null) {
                dataSet.a_5 = new ArrayList<>();
            }
            dataSet.a_5.clear();
            dataSet.a_5.add(lineColor);
            if (mode == null) {
                dataSet.a(a.k.a.a.e.l.a_2.CUBIC_BEZIER);
            } else {
                dataSet.a(mode);
            }
            dataSet.P = true;
            dataSet.a(true);
            dataSet.c(Color.RED);
            dataSet.a(8f);
            dataSet.F = i.a(1f);
            dataSet.K = i.a(2f);
            dataSet.b(false);
            // Dash pattern is 10 units drawn and 5 units skipped, starting at phase 0.
            dataSet.B = new DashPathEffect(new float[]{10f, 5f}, 0f);
            dataSet.A = i.a(2f);
            dataSet.e(Color.WHITE);
            if (dataSet.I == null) {
                dataSet.I = new ArrayList<>();
            }
            dataSet.I.clear();
            dataSet.I.add(Color.RED);
            dataSet.G = true;
            dataSet.Q = false;
            DecimalFormat format = new DecimalFormat("###,###,##0");
            dataSet.a(new NumberAxisFormatter(format));
            lineChart.setData(new k(dataSet));
            lineChart.invalidate();
        }

    }



}
