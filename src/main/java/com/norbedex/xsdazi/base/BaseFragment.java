/*
 * Base fragment that inflates the subclass's layout id, hands the new view to initView, and later
 * calls initData once the host activity has been created. Because of that order, view setup always
 * comes before data loading.
 */
package com.norbedex.xsdazi.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public Activity hostActivity;
    //初始化布局
    public abstract int getLayoutId();
    //初始包含的View
    public abstract void initView(View view,Bundle savedInstanceState,ViewGroup container);
    //初始数据
    public abstract void initData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the fragment to be attached to an Activity; any other context throws
        // ClassCastException.
        hostActivity= (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the host activity saved in onAttach, which runs before onCreateView.
        View view = LayoutInflater.from(hostActivity).inflate(getLayoutId(), container, false);
        initView(view,savedInstanceState,container);
        return view;
    }

}
