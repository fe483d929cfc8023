/*
 * Exercises the welfare tab, AdFragment inside MainActivity, against TestBackend. Each test signs
 * in a backend user and may seed values stored through AdBannerHelper or on the server. It then
 * opens the tab, clicks its controls and checks the dialog shown, the stored values and the
 * backend user's fields. Replies from the backend arrive asynchronously, so checks that depend on
 * them poll through TestBackend.await. Clicks go through click(), which zeroes
 * ClickThrottle.lastClickTime first so that several clicks in one test each start with no recorded
 * earlier click.
 */
package com.norbedex.xsdazi.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.sport.util.ClickThrottle;
import app.ui.core.dialog.AlertDialogHelper.AdBannerHelper;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.TestBackend;
import com.norbedex.xsdazi.activity.MainActivity;
import com.norbedex.xsdazi.activity.ad.JiuActivity;
import com.norbedex.xsdazi.adapter.DayMoneyAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AdFragmentTest {
    /**
     * The same application the activity runs in, so parameters written here through AdBannerHelper
     * are the ones the fragment reads.
     */
    Context app = RuntimeEnvironment.getApplication();
    /**
     * The backend-side account; tests seed it before open() and read it afterwards to see what the
     * app posted.
     */
    BackendServer.User user;
    ActivityController<MainActivity> controller;
    /**
     * Set by open() to the AdFragment found among MainActivity.pages; it stays null until open()
     * runs.
     */
    AdFragment fragment;

    @Before
    public void signIn() {
        user = TestBackend.signIn(app);
    }

    /** MainActivity on the welfare tab, its tier list loaded. */
    void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // pages holds the tab fragments; the loop keeps the last AdFragment it meets, and if there
        // is none, fragment stays null and the wait below fails.
        for (Fragment page : activity.pages) {
            if (page instanceof AdFragment) fragment = (AdFragment) page;
        }
        // Passing false switches the pager page without a scroll animation.
        activity.viewPager.setCurrentItem(activity.pages.indexOf(fragment), false);
        // The tier list comes from the backend, so the test waits until the fragment has a
        // RecyclerView with an attached adapter.
        TestBackend.await(() -> fragment.recyclerView != null && fragment.recyclerView.getAdapter() != null);
    }

    /** The welfare tab opened while the step counter reads a base, then that many steps more. */
    void openAfterWalking(int steps) {
        // The permission is granted and the step-counter sensor registered before open(), because
        // the fragment is created during open().
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        open();
        // The two readings share a base of 5000, so the fragment sees a difference of exactly
        // steps; for example, openAfterWalking(2000) sends 5000 and then 7000.
        for (float reading : new float[]{5000, 5000 + steps}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{reading}).build());
        }
    }

    void click(View view) {
        // Zeroing the last click time means ClickThrottle sees no recent click before this one.
        ClickThrottle.lastClickTime = 0;
        view.performClick();
    }

    Object stored(String key, Object def) {
        // Reads a value kept by AdBannerHelper, giving def when the key has none; tests compare
        // the result with Integer or Boolean literals.
        return AdBannerHelper.getParam(app, key, def);
    }

    String dialogMessage() {
        // Reads the plain message of the latest AlertDialog; dialogs that use a custom view are
        // read through dialogText instead.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Text of a view in the latest dialog, null while that dialog has no such view. */
    String dialogText(int id) {
        TextView view = ShadowAlertDialog.getLatestAlertDialog().findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void goldRewardAddsTenToTheStoredAndShownGold() {
        open();
        click(fragment.goldLayout);
        // One draw gives a reward of 10. The stored gold goes from the default 0 to 10, and the
        // backend's goldNum matches.
        TestBackend.await(() -> "10".equals(dialogText(R.id.tv_reward_amount)));
        assertEquals(10, stored("goldNum", 0));
        assertEquals(10, user.goldNum);
        // The total gold label is checked after a pause and resume cycle, which is when the
        // fragment shows the new total.
        controller.pause().resume();
        assertEquals("总金币 ：10", fragment.totalGoldText.getText().toString());
    }

    @Test
    public void noAllowanceShowsTheLimitDialogAndLoadsNoVideo() {
        // With a stored allowance of zero, the click shows the limit message and never creates a
        // reward video.
        AdBannerHelper.setParam(app, "allowGTimes", 0);
        open();
        click(fragment.goldLayout);
        assertEquals("今日抽奖次数上限", dialogMessage());
        assertNull(fragment.rewardVideoAd);
        // The backend's own allowance stays at 10, so the refusal comes from the locally stored
        // value.
        assertEquals(10, user.allowGTimes);
    }

    @Test
    public void redPacketOpensJiuActivityWithTheServersAmount() {
        open();
        click(fragment.redPacketLayout);
        // The newest start; MainActivity's own start asked for the step permission.
        TestBackend.await(() -> shadowOf(controller.get()).peekNextStartedActivity().getComponent() != null);
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(JiuActivity.class.getName(), intent.getComponent().getClassName());
        // The amount extra is the user's gold divided by 100; 250 gold would give 2.5.
        assertEquals(user.goldNum / 100.0, intent.getDoubleExtra("num", -1), 1e-9);
        // The default 0 in the lookup means a missing key fails this check rather than passing by
        // chance.
        assertEquals(4, stored("allowLTimes", 0));
    }

    @Test
    public void withdrawRefusedWhenUnsignedAndWhenTodaysAllowanceIsUsed() {
        // A withdrawal dated today is seeded on the server, so once the user is signed, today's
        // withdrawal counts as used.
        user.withdrawals.add(new BackendServer.Withdrawal(0, 30, LocalDate.now()));
        open();
        // The first click comes with no stored sign flag, so the unsigned message appears.
        click(fragment.withdrawButton);
        assertEquals("今天您还未完成打签到\n请去首页签到", dialogMessage());
        // Setting the flag locally moves the second click past the sign check and onto the
        // daily-withdrawal check.
        AdBannerHelper.setParam(app, "sign", true);
        click(fragment.withdrawButton);
        assertEquals("今日您已提现\n可以去抽奖赚取更多金币~", dialogMessage());
        assertNull(fragment.rewardVideoAd);
        // Only the seeded withdrawal remains; neither refusal posted a new one.
        assertEquals(1, user.withdrawals.size());
    }

    @Test
    public void withdrawPostsTheSelectedTiersDayAndShowsSuccess() {
        // With 500 gold and a 3-day streak, selecting the day-3 tier succeeds. The gold then falls
        // from 500 to 400, and the posted day is 3.
        user.goldNum = 500;
        user.continuousLoginDays = 3;
        AdBannerHelper.setParam(app, "sign", true);
        open();
        // Idling lays out the RecyclerView, so view holders exist for
        // findViewHolderForAdapterPosition.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 of the day-sorted list is the day-3 tier, given the order 0, 3, 7, 15, 30, 60
        // checked in the last test.
        fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        click(fragment.withdrawButton);
        // The success dialog uses a custom view with R.id.title, so the wait polls for that view
        // rather than for an AlertDialog message.
        TestBackend.await(() -> dialogText(R.id.title) != null);
        assertEquals("提现成功，大约几分钟到账，请去微信查看~", dialogText(R.id.title));
        assertEquals(3, user.withdrawals.get(0).day);
        assertEquals(400, user.goldNum);
    }

    @Test
    public void signBelow2000StepsGoesThroughTheVideoAndAddsTheGold() {
        // 1999 steps is just under 2000, so signing goes through a reward video: rewardVideoAd is
        // set, and the test waits for the stored sign flag.
        openAfterWalking(1999);
        click(fragment.signButton);
        assertNotNull(fragment.rewardVideoAd);
        // The cast unboxes the stored Boolean; the await polls until it becomes true.
        TestBackend.await(() -> (boolean) stored("sign", false));
        assertEquals(10, stored("goldNum", 0));
        assertTrue(user.sign);
    }

    @Test
    public void signAt2000StepsSignsDirectlyAndAddsTheGold() {
        // Starting the stored gold at 50 shows that the sign reward is added to the existing
        // amount: 50 + 10 = 60.
        AdBannerHelper.setParam(app, "goldNum", 50);
        // 2000 steps meets the threshold, so no reward video is created.
        openAfterWalking(2000);
        click(fragment.signButton);
        assertNull(fragment.rewardVideoAd);
        TestBackend.await(() -> (boolean) stored("sign", false));
        assertEquals(60, stored("goldNum", 0));
        assertEquals("总金币 ：60", fragment.totalGoldText.getText().toString());
        assertEquals("领取成功", dialogMessage());
    }

    @Test
    public void anEmptyTierListShowsAnEmptyGridAndWithdrawsNothing() {
        // The server's tiers are copied and cleared, then restored in finally. TestBackend.server
        // is static, so later tests still get the tiers even if open() throws.
        List<BackendServer.Tier> tiers = new ArrayList<>(TestBackend.server.tiers);
        TestBackend.server.tiers.clear();
        AdBannerHelper.setParam(app, "sign", true);
        try {
            open();
        } finally {
            TestBackend.server.tiers.addAll(tiers);
        }
        // An empty reply still produces an adapter, which open() waited for; the adapter has zero
        // items.
        assertEquals(0, fragment.recyclerView.getAdapter().getItemCount());
        click(fragment.withdrawButton);
        // Idling runs anything the click posted, so the checks for no video and no withdrawal come
        // after any such work.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragment.rewardVideoAd);
        assertTrue(user.withdrawals.isEmpty());
    }

    @Test
    public void tierGridIsSortedByDayWithTheFirstSelected() {
        // The server list is reversed, and restored in finally, to show that the fragment sorts by
        // day itself.
        Collections.reverse(TestBackend.server.tiers);
        try {
            open();
        } finally {
            Collections.reverse(TestBackend.server.tiers);
        }
        DayMoneyAdapter adapter = (DayMoneyAdapter) fragment.recyclerView.getAdapter();
        int[] days = adapter.items.stream().mapToInt(t -> t.getDay()).toArray();
        assertArrayEquals(new int[]{0, 3, 7, 15, 30, 60}, days);
        // Only the first tier is marked as clicked, and it is the very object held as
        // withdrawItem, so a withdrawal defaults to the day-0 tier.
        assertTrue(adapter.items.get(0).isClick());
        assertFalse(adapter.items.get(1).isClick());
        assertSame(adapter.items.get(0), fragment.withdrawItem);
        // No withdrawals have been seeded, so the withdrawn amount reads 0.0.
        assertEquals("已提现金额：0.0元", fragment.withdrawnText.getText().toString());
    }
}
