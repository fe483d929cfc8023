/*
 * Checks the history screen's two tabs, filled from the signed-in backend user's seven-day arrays,
 * which are set before the screen is built. The steps tab draws the step counts as a line chart
 * and the gold tab draws the gold amounts as bars, both labelled MM-dd from six days ago to today.
 * The charts are reached through the fragment manager once the pager has an adapter. A second test
 * rotates the screen and checks that the newest gold value reaches the recreated gold fragment.
 */
package com.norbedex.xsdazi.activity.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.TestBackend;
import com.norbedex.xsdazi.fragment.run.DataFragment;
import com.norbedex.xsdazi.fragment.run.RunHistoryFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    @Test
    public void showsTwoTabsWithTheBackendsStepsAsALineAndGoldsAsBarsEndingToday() {
        BackendServer.User user = TestBackend.signIn(RuntimeEnvironment.getApplication());
        // Each day gets a distinct value, steps 1000 to 7000 and golds 0 to 60, so any reordering
        // or off-by-one shift fails the loop below.
        for (int i = 0; i < 7; i++) {
            user.steps[i] = 1000 * (i + 1);
            user.golds[i] = 10 * i;
        }
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.viewPage);
        // The history loads asynchronously, so the test waits for the pager to get its adapter
        // before it reads the tabs.
        TestBackend.await(() -> pager.getAdapter() != null);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("运动数据", tabs.getTabAt(0).getText().toString());
        assertEquals("金币数据", tabs.getTabAt(1).getText().toString());
        // Selecting the second page and idling the looper makes sure its fragment exists before
        // the fragment manager is searched.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();

        RunHistoryFragment steps = null;
        DataFragment golds = null;
        // Fragments are matched by type, so their order in the list does not matter.
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RunHistoryFragment) steps = (RunHistoryFragment) f;
            if (f instanceof DataFragment) golds = (DataFragment) f;
        }
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        Calendar day = Calendar.getInstance();
        String today = format.format(day.getTime());
        // Index 6 is today and index 0 is six days before, found by stepping the calendar back 6
        // days, so Calendar handles month and year boundaries.
        day.add(Calendar.DATE, -6);
        String oldest = format.format(day.getTime());
        for (int i = 0; i < 7; i++) {
            // A delta of 0 demands exact equality, which holds because these whole numbers are
            // exactly representable as floats.
            assertEquals(user.steps[i], steps.lineChart.getData().getDataSetByIndex(0).entries.get(i).y, 0f);
            assertEquals(user.golds[i], golds.barChart.getData().getDataSetByIndex(0).entries.get(i).y, 0f);
        }
        assertEquals(oldest, steps.lineChart.getXAxis().formatter.getFormattedValue(0));
        assertEquals(today, steps.lineChart.getXAxis().formatter.getFormattedValue(6));
        assertEquals(oldest, golds.barChart.getXAxis().formatter.getFormattedValue(0));
        assertEquals(today, golds.barChart.getXAxis().formatter.getFormattedValue(6));
        // The banner is checked through the log line the screen writes under its own tag.
        assertTrue(ShadowLog.getLogsForTag("HistoryActivity").stream().anyMatch(log -> log.msg.equals("banner render success")));
    }

    @Test
    public void goldsStayOnTheirTabAcrossARotation() {
        // Only the newest day, index 6, is set to 30.
        TestBackend.signIn(RuntimeEnvironment.getApplication()).golds[6] = 30;
        ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class).setup();
        TestBackend.await(() -> ((ViewPager2) controller.get().findViewById(R.id.viewPage)).getAdapter() != null);
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The activity may be recreated by the change, so the pager is looked up again through
        // controller.get() and the test waits again for its adapter.
        controller.configurationChange(landscape);
        ViewPager2 pager = controller.get().findViewById(R.id.viewPage);
        TestBackend.await(() -> pager.getAdapter() != null);
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentStateAdapter tags each page fragment with f followed by its item id, so f1 is
        // the second page when default ids are used.
        DataFragment golds = (DataFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f1");
        assertEquals(30, golds.barChart.getData().getDataSetByIndex(0).entries.get(6).y, 0f);
    }
}
