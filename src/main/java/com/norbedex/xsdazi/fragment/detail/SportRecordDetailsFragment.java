/*
 * Inflates fragment_details and looks up five TextViews and the arguments bundle in initView. It
 * sets none of them, and initData does nothing.
 */
package com.norbedex.xsdazi.fragment.detail;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.BaseFragment;

import java.text.DecimalFormat;

public class SportRecordDetailsFragment extends BaseFragment {
    /**
     * "0.00" always prints two decimals, so 3.456 becomes "3.46". "#" prints a whole number, so
     * 3.7 becomes "4".
     */
    DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
    DecimalFormat mFormat = new DecimalFormat("#");

    @Override
    public int getLayoutId() {
        return R.layout.fragment_details;
    }

    @Override
    public void initView(View inflate, Bundle savedInstanceState, ViewGroup container) {
        TextView kmText = inflate.findViewById(R.id.tv_kmNum);
        TextView averageSpeedText = inflate.findViewById(R.id.tv_avg_speed);
        TextView sportTimeText = inflate.findViewById(R.id.tv_sport_time_num);
        TextView wordText = inflate.findViewById(R.id.tv_word);
        TextView dateText = inflate.findViewById(R.id.tv_date);
        Bundle arguments = getArguments();
    }

    @Override
    public void initData() {
    }
}
