/*
 * Looks up one run through a RealmAccountRepository using the three intent extras, each read with
 * 0 as its default. It copies the run's owner and times into one argument bundle shared by all
 * three pages, then shows the pages in a ViewPager2 joined to a TabLayout. The repository stays
 * open from init until onDestroy closes its realms.
 */
package com.norbedex.xsdazi.activity.sport;

import app.data.realm.RealmAccountRepository;
import app.data.realm.RealmProvider;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.BaseActivity;
import com.norbedex.xsdazi.bean.SportMotionRecord;
import com.norbedex.xsdazi.fragment.detail.SportRecordDetailsFragment;
import com.norbedex.xsdazi.fragment.detail.SportRecordDetailsMapFragment;
import com.norbedex.xsdazi.fragment.detail.SportRecordDetailsSpeedFragment;

/**
 * One stored run, found by the owner, start and end extras ("master", "mStartTime", "mEndTime"),
 * in three tabs; each tab gets the record's values as its arguments.
 */
public class SportRecordDetailsActivity extends BaseActivity {
    /**
     * Tab labels, matched to the pages by index, so their order must follow the order of the pages
     * array.
     */
    public String[] titles = {"轨迹", "详情", "配速"};
    public RealmAccountRepository repository;
    public Fragment[] pages;

    @Override
    public void init() {
        setContentView(R.layout.activity_sport_record);
        repository = new RealmAccountRepository(new RealmProvider());
        Intent intent = getIntent();
        // A record is found only when owner, start and end all match the stored values exactly.
        SportMotionRecord record = repository.findRecord(intent.getIntExtra("master", 0),
                intent.getLongExtra("mStartTime", 0), intent.getLongExtra("mEndTime", 0));
        // One Bundle shared by all three pages, so each page reads the same keys and values.
        Bundle arguments = new Bundle();
        arguments.putInt("master", record.master);
        arguments.putLong("mStartTime", record.mStartTime);
        arguments.putLong("mEndTime", record.mEndTime);
        // The order here (track, details, pace) must match titles, because the adapter and the
        // mediator both look up by the same position.
        pages = new Fragment[]{new SportRecordDetailsMapFragment(), new SportRecordDetailsFragment(), new SportRecordDetailsSpeedFragment()};
        // Arguments are set before the adapter hands the fragments out, so each page has them when
        // it is created.
        for (Fragment page : pages) {
            page.setArguments(arguments);
        }
        ViewPager2 viewPager = findViewById(R.id.viewPage);
        // createFragment returns the instances built above instead of new ones, so each position
        // always shows the fragment that got the arguments.
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return pages[position];
            }

            @Override
            public int getItemCount() {
                return pages.length;
            }
        });
        TabLayout tabs = findViewById(R.id.tabs);
        // attach binds the tabs to the pager; the three titles and the three pages share the same
        // positions.
        new TabLayoutMediator(tabs, viewPager, (tab, position) -> tab.setText(titles[position])).attach();
    }

    @Override
    public void onDestroy() {
        // The repository's realms are closed before the activity is torn down.
        repository.closeRealms();
        super.onDestroy();
    }
}
