/*
 * Inflates fragment_details_speed and looks up one TextView and the arguments in initView. Neither
 * is used, and initData does nothing.
 */
package com.norbedex.xsdazi.fragment.detail;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.BaseFragment;

import java.text.DecimalFormat;

public class SportRecordDetailsSpeedFragment extends BaseFragment {
    /**
     * Formats with exactly two decimals, so 12.5 prints as "12.50" and 0.004 as "0.00".
     */
    DecimalFormat mDecimalFormat = new DecimalFormat("0.00");

    @Override
    public int getLayoutId() {
        return R.layout.fragment_details_speed;
    }

    @Override
    public void initView(View inflate, Bundle savedInstanceState, ViewGroup container) {
        TextView wordText = inflate.findViewById(R.id.tv_word);
        Bundle arguments = getArguments();
    }
    @Override
    public void initData() {
    }
}
