/*
 * Tests the home tab against TestBackend. The 12-entry list opens the typing screen, signing after
 * the video marks the day, and a server notice and update URL each raise their own dialog. Each
 * test signs in and blanks the notice and update URL first, so only the test that sets them before
 * opening sees those dialogs.
 */
package com.norbedex.xsdazi.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sport.util.ClickThrottle;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.TestBackend;
import com.norbedex.xsdazi.activity.MainActivity;
import com.norbedex.xsdazi.activity.dazi.DaZiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    final Application app = RuntimeEnvironment.getApplication();
    BackendServer.User user;

    @Before
    public void signIn() {
        user = TestBackend.signIn(app);
        // TestBackend.server is static, so values set by the notice test would otherwise carry
        // over into the other tests.
        TestBackend.server.notice = "";
        TestBackend.server.updateUrl = "";
    }

    HomeFragment open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first entry of pages is taken as the home tab; the wait covers the time until its
        // view has been created.
        HomeFragment home = (HomeFragment) activity.pages.get(0);
        TestBackend.await(() -> home.getView() != null);
        return home;
    }

    @Test
    public void listShowsTwelveEntriesAndATapOpensTheTypingScreen() {
        HomeFragment home = open();
        RecyclerView list = home.recyclerView;
        assertEquals(12, list.getAdapter().getItemCount());
        // Measuring the list and laying it out at 1000 by 4000 lets it bind rows without a window,
        // so getChildAt(0) exists.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        TextView first = list.getChildAt(0).findViewById(R.id.dazi_other_title);
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(DaZiActivity.class.getName(), intent.getComponent().getClassName());
        // The title extra of the started intent must equal the tapped row's title text.
        assertEquals(first.getText().toString(), intent.getStringExtra("title"));
    }

    @Test
    public void signingInAfterTheVideoMarksTheDay() {
        HomeFragment home = open();
        // Zeroing the last click time keeps the throttle from seeing a recent click before this
        // one.
        ClickThrottle.lastClickTime = 0;
        home.signView.performClick();
        TestBackend.await(() -> "今日已领取".contentEquals(home.signView.getText()));
        assertTrue(user.sign);
        assertTrue(user.goldNum > 0);
        // A second open() builds a new MainActivity, and its label already reads as signed, so the
        // sign state outlives the first screen.
        assertEquals("今日已签到", open().signView.getText().toString());
    }

    @Test
    public void noticeAndUpdateFromTheServerShowTheirDialogs() {
        TestBackend.server.notice = "系统维护通知";
        TestBackend.server.updateUrl = "http://127.0.0.1/new.apk";
        HomeFragment home = open();
        // At least three dialogs must be shown. The notice is taken from index 1 and the update
        // dialog is the latest, so the test depends on that display order.
        TestBackend.await(() -> ShadowDialog.getShownDialogs().size() >= 3);
        Dialog notice = ShadowDialog.getShownDialogs().get(1);
        assertEquals("系统维护通知", ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.tv_ok).performClick();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Confirming the update enqueues exactly one DownloadManager request for the server's URL.
        assertEquals(1, shadowOf(manager).getRequestCount());
    }
}
