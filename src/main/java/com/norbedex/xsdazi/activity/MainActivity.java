package com.norbedex.xsdazi.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.sport.core.event.LogoutEvent;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.fragment.AdFragment;
import com.norbedex.xsdazi.fragment.DateFragment;
import com.norbedex.xsdazi.fragment.HomeFragment;
import com.norbedex.xsdazi.fragment.MineFragment;
import com.norbedex.xsdazi.fragment.run.RunFragment;
import com.norbedex.xsdazi.permission.PermissionActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: one bottom tab per page; it finishes when the user logs out.
 */
public class MainActivity extends PermissionActivity {
    public final List<Fragment> pages = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    public ViewPager2 viewPager;

    @Override
    public void init() {
        setContentView(R.layout.activity_main);
        addPage(new HomeFragment(), "首页");
        addPage(new RunFragment(), "运动");
        addPage(new DateFragment(), "日历");
        addPage(new AdFragment(), "福利");
        addPage(new MineFragment(), "我的");
        viewPager = findViewById(R.id.main_pager);
        viewPager.setUserInputEnabled(false);
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return pages.get(position);
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });
        TabLayout tabs = findViewById(R.id.main_tabs);
        new TabLayoutMediator(tabs, viewPager, (tab, position) -> tab.setText(titles.get(position))).attach();
        EventBus.getDefault().register(this);
    }

    public void addPage(Fragment fragment, String title) {
        pages.add(fragment);
        titles.add(title);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        finish();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
