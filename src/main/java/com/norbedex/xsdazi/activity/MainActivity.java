/*
 * Builds the five tab pages through addPage, which fills the parallel pages and titles lists that
 * both the pager adapter and the tab mediator read by position. init also registers on EventBus so
 * a LogoutEvent closes the screen. It asks for activity recognition and, only once that is
 * granted, binds stepListener to the step counter. The listener keeps three stored params in step:
 * "stepDay", "stepBase" and "step". onDestroy undoes the bus and sensor registrations; today()
 * gives the day string other screens compare against.
 */
package com.norbedex.xsdazi.activity;

import android.Manifest;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.sport.core.event.LogoutEvent;
import app.ui.core.dialog.AlertDialogHelper;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The main screen: one bottom tab per page; it counts the day's steps while it runs and finishes
 * when the user logs out.
 */
public class MainActivity extends PermissionActivity {
    /**
     * Index i of pages and of titles belong to the same tab; addPage appends to both so they never
     * drift apart.
     */
    public final List<Fragment> pages = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    public ViewPager2 viewPager;
    public SensorManager sensorManager;
    /** The day's steps, stored as "step": the step counter's reading less the day's first reading. */
    public final SensorEventListener stepListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // A step counter reports steps since boot as a float; the cast drops any fraction.
            int total = (int) event.values[0];
            String today = today();
            // A stored day other than today, including the default "", marks the first reading of
            // a new day and makes it the base. Example: the first event today reads 12000, so the
            // base is 12000 and "step" is 0; a later reading of 12350 stores 350.
            if (!today.equals(AlertDialogHelper.AdBannerHelper.getParam(MainActivity.this, "stepDay", ""))) {
                AlertDialogHelper.AdBannerHelper.setParam(MainActivity.this, "stepDay", today);
                AlertDialogHelper.AdBannerHelper.setParam(MainActivity.this, "stepBase", total);
            }
            // The base is read back after it may have been written above, so the first event of a
            // day always stores 0.
            AlertDialogHelper.AdBannerHelper.setParam(MainActivity.this, "step",
                    total - (int) AlertDialogHelper.AdBannerHelper.getParam(MainActivity.this, "stepBase", 0));
        }

        // Accuracy changes carry nothing this count needs.
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    @Override
    public void init() {
        setContentView(R.layout.activity_main);
        addPage(new HomeFragment(), "首页");
        addPage(new RunFragment(), "运动");
        addPage(new DateFragment(), "日历");
        addPage(new AdFragment(), "福利");
        addPage(new MineFragment(), "我的");
        viewPager = findViewById(R.id.main_pager);
        // Swiping is off, so pages change only through tab taps relayed by the mediator.
        viewPager.setUserInputEnabled(false);
        // The limit equals the page count (5), so every page stays created while the activity
        // lives instead of being rebuilt on each tab switch.
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instance built in init, not a new fragment.
                return pages.get(position);
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });
        TabLayout tabs = findViewById(R.id.main_tabs);
        // Until attach() runs the tabs stay empty; each tab takes its text from titles at the same
        // position.
        new TabLayoutMediator(tabs, viewPager, (tab, position) -> tab.setText(titles.get(position))).attach();
        // Paired with the unregister in onDestroy; otherwise the bus keeps a reference to a
        // finished activity.
        EventBus.getDefault().register(this);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Steps are counted only after a grant; on refusal nothing is registered and "step" keeps
        // its last stored value.
        PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, new PermissionCallback() {
            @Override
            public void onGranted() {
                Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
                // getDefaultSensor returns null on devices without a step counter, and then no
                // listener is bound.
                if (counter != null) {
                    sensorManager.registerListener(stepListener, counter, SensorManager.SENSOR_DELAY_NORMAL);
                }
            }
        });
    }

    /** The day, as the stored day-bound values ("stepDay", "hongBaoDay") hold it. */
    public static String today() {
        // The fixed pattern and locale keep the string stable whatever the device language; the
        // day boundary follows the formatter's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public void addPage(Fragment fragment, String title) {
        pages.add(fragment);
        titles.add(title);
    }

    /**
     * MAIN delivery runs finish() on the UI thread whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        finish();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Stops the sensor service from delivering to this listener after the activity is gone.
        sensorManager.unregisterListener(stepListener);
        super.onDestroy();
    }
}
