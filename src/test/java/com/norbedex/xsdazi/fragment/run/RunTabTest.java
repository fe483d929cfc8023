/*
 * Tests the run tab of MainActivity. It sits at page index 1, and its RunFragment holds
 * RunPlayFragment and DataFragment as child fragments. Setup signs in, builds the main screen and
 * idles so those children exist. page() finds a child by type and asserts that neither child sits
 * directly in the activity's fragment manager. The tests start and stop a run and follow its
 * result into a stored record and its details screen, open the share page, rotate and recreate the
 * main screen, and draw the empty data chart.
 */
package com.norbedex.xsdazi.fragment.run;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.data.realm.RealmAccountRepository;
import app.data.realm.RealmProvider;
import app.ui.core.dialog.AlertDialogHelper;

import com.google.android.material.tabs.TabLayout;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.TestBackend;
import com.norbedex.xsdazi.activity.MainActivity;
import com.norbedex.xsdazi.activity.mine.ShareActivity;
import com.norbedex.xsdazi.activity.sport.SportMapActivity;
import com.norbedex.xsdazi.activity.sport.SportRecordDetailsActivity;
import com.norbedex.xsdazi.bean.SportMotionRecord;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RunTabTest {
    Application app = RuntimeEnvironment.getApplication();
    BackendServer.User user;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void openRunTab() {
        user = TestBackend.signIn(app);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Index 1 is the run tab; idling lets RunFragment and its children attach.
        activity.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A page of the run tab: a child of the RunFragment that the main screen holds. */
    <T> T page(Class<T> type) {
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            // Fails if a run page was added to the activity's own manager instead of RunFragment's
            // child manager.
            assertFalse(tab instanceof RunPlayFragment || tab instanceof DataFragment);
            if (!(tab instanceof RunFragment)) continue;
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f)) return type.cast(f);
            }
        }
        // Reached when no child of any RunFragment matches the type.
        throw new AssertionError(type + " not shown");
    }

    @Test
    public void aRunEndedWithStopIsStoredAndItsRecordOpens() {
        // Location permissions are granted up front, so the start tap opens the map screen
        // directly.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        RunPlayFragment run = page(RunPlayFragment.class);
        run.getView().findViewById(R.id.tv_start).performClick();
        assertEquals("1", AlertDialogHelper.AdBannerHelper.getParam(app, "quanxian", ""));
        // The map screen is started for a result, so its intent comes from the for-result record.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SportMapActivity.class.getName(), started.intent.getComponent().getClassName());
        // The map is built from that same intent and stopped at once with no location readings, so
        // its result carries zero time and zero distance.
        SportMapActivity map = Robolectric.buildActivity(SportMapActivity.class, started.intent).setup().get();
        map.findViewById(R.id.tv_stop).performClick();

        // Delivering the map's result intent to MainActivity triggers the toast with 00:00 and
        // 0.00 km, stores one record under the user's id and starts the details screen.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("本次运动 00:00，0.00 公里", ShadowToast.getTextOfLatestToast());
        List<SportMotionRecord> records = new RealmAccountRepository(new RealmProvider()).findRecords((int) user.id);
        assertEquals(1, records.size());
        // The record's start time equals the map's startTime, which ties the record to this run.
        assertEquals(map.startTime, records.get(0).mStartTime);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SportRecordDetailsActivity.class.getName(), opened.getComponent().getClassName());
        SportRecordDetailsActivity record = Robolectric.buildActivity(SportRecordDetailsActivity.class, opened).setup().get();
        TabLayout tabs = record.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        // The third details page receives the record's end time in its arguments under mEndTime.
        assertEquals(records.get(0).mEndTime, record.pages[2].getArguments().getLong("mEndTime"));
    }

    @Test
    public void shareControlOpensTheSharePage() {
        page(RunPlayFragment.class).getView().findViewById(R.id.tv_share).performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenKeepsItsFiveTabsAcrossARotation() {
        // A landscape copy of the current configuration at 640 by 320 dp drives a configuration
        // change; the resulting screen must still have five tabs, with the second titled 运动.
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        landscape.screenWidthDp = 640;
        landscape.screenHeightDp = 320;
        controller.configurationChange(landscape);
        TabLayout tabs = controller.get().findViewById(R.id.main_tabs);
        assertEquals(5, tabs.getTabCount());
        assertEquals("运动", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void runPagesAreRestoredWhenTheMainScreenIsRecreated() {
        // After recreate, controller.get() returns a new activity, so the field is reassigned
        // before page() searches its fragments.
        controller.recreate();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        page(RunPlayFragment.class).getView().findViewById(R.id.tv_share).performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The restored DataFragment still has no chart data.
        assertNull(page(DataFragment.class).barChart.getData());
    }

    @Test
    public void dataPageWithoutDataShowsTheNoDataText() {
        DataFragment data = page(DataFragment.class);
        assertNull(data.barChart.getData());
        List<String> drawn = new ArrayList<>();
        // The Canvas subclass records every drawText call. With no data, the chart draws only its
        // no-data text, so the list holds exactly that one string.
        data.barChart.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertEquals(List.of("你还没有记录数据"), drawn);
    }
}
