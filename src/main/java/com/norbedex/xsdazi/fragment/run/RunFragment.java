/*
 * Hosts two pages, outdoor exercise and data, under a tab bar. initView finds the pager and the
 * tabs, and initData then attaches the adapter and links each tab to the page at the same
 * position, using tabTitles for the tab text.
 */
package com.norbedex.xsdazi.fragment.run;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

//运动主页
public class RunFragment extends BaseFragment {

    public ViewPager2 viewPager;
    public TabLayout tabLayout;

    /**
     * The array length fixes the page count. Each index is both a tab title and a page position.
     */
    public String[] tabTitles=new String[]{"户外运动","数据检测"};
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_run;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        viewPager=view.findViewById(R.id.vp2);
        tabLayout=view.findViewById(R.id.tabLayout);

    }

    @Override
    public void initData() {
        // Requires the fragment to be attached; the adapter reads this context when it creates
        // pages.
        context=requireContext();
        RunPageAdapter runPageAdapter=new RunPageAdapter(context);
        viewPager.setAdapter(runPageAdapter);
        // The limit is above the two pages, so both stay alive once created.
        viewPager.setOffscreenPageLimit(6);
        // Swiping is off, so pages change only through the tabs.
        viewPager.setUserInputEnabled(false);
        //tablayout和viewpaeger2绑定
        TabLayoutMediator mediator=new TabLayoutMediator(tabLayout, viewPager, false, false, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabTitles[position]);

            }
        });
        // attach() must come after setAdapter, because the mediator builds its tabs from the
        // adapter's item count.
        mediator.attach();
    }

    /**
     * Creates each page on the first request for its position and returns the same instance after
     * that.
     */
    public class RunPageAdapter extends FragmentStateAdapter {

        //缓存各页的fragment实例，需要时才创建
        public Fragment[]fragments=new Fragment[tabTitles.length];
        public RunPageAdapter(@NonNull Context context) {
            // The pages are this fragment's children, kept in its child fragment manager.
            super(RunFragment.this);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {

            if (fragments[position]==null){
                if (position==0){
                    RunPlayFragment runPlayFragment = new RunPlayFragment(context);
                    fragments[position]=runPlayFragment;
                }

               if (position==1){
                   // Passing null leaves the data page without values, so it shows its no-data
                   // text.
                   DataFragment dataFragment = new DataFragment(context,null);
                   fragments[position]=dataFragment;
               }

            }
            return fragments[position];
        }

        @Override
        public int getItemCount() {
            // Two pages, one per entry in tabTitles.
            return fragments.length;
        }
    }


}
