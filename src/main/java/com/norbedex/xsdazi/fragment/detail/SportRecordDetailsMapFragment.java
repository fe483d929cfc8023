/*
 * Inflates fragment_details_map and keeps the time and date views in fields. When arguments exist,
 * initData fills both with the current clock's month, day, hour and minute rather than with values
 * from the bundle.
 */
package com.norbedex.xsdazi.fragment.detail;

import app.shared.core.util.ResourceUtils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.concurrent.Executors;

public class SportRecordDetailsMapFragment extends BaseFragment {


    public TextView timeText, dateText;
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            }
        }
    };
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");

    @Override
    public int getLayoutId() {
        return R.layout.fragment_details_map;
    }

    @Override
    public void initView(View inflate, Bundle savedInstanceState, ViewGroup container) {
        TextView kmText = inflate.findViewById(R.id.tv_kmNum);
        TextView averageSpeedText = inflate.findViewById(R.id.tv_avg_speed);
        timeText = inflate.findViewById(R.id.tv_time);
        dateText = inflate.findViewById(R.id.tv_record_date);
    }

    @Override
    public void initData() {
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2 + 3);
        // Both labels stay at their layout text when the fragment was created without arguments.
        if (getArguments() != null) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so March returns 2. The +1 in the date label turns
            // that back into 3.
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // HOUR_OF_DAY uses a 24 hour clock, so 15:07 shows as 15:07.
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            dateText.setText(ResourceUtils.getString(R.string.record_time, month + 1, day));
            // Minutes below 10 get a leading "0", so 9:05 shows as "9:05" and not "9:5". Hours are
            // not padded.
            timeText.setText(ResourceUtils.getString(R.string.record_time_hour, hour, minute < 10 ? "0" + minute : minute));
        }
    }


}
