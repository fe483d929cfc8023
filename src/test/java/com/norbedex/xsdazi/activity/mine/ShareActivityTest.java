/*
 * Covers ShareActivity's place in ActivityStack, its network callback and its share button. The
 * activity must join the stack's list when created, and it must leave the list both on a back key
 * press, which also finishes it, and on destroy. The share button starts a chooser only when some
 * activity handles a plain-text send, and the shared text carries the download address.
 */
package com.norbedex.xsdazi.activity.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.view.KeyEvent;


import app.sport.util.ActivityStack;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.NetBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /**
     * Records the last value it was given, so the test can see what the receiver delivered.
     */
    public static class TrackingShareActivity extends ShareActivity {
        /**
         * The field is boxed so that null, meaning no call arrived, differs from a delivered
         * false.
         */
        Boolean connected;

        @Override
        public void onNetworkChanged(boolean isConnected) {
            connected = isConnected;
        }
    }

    @Test
    public void entersTheStackOnCreateAndLeavesOnBackAndDestroy() {
        ActivityController<ShareActivity> first = Robolectric.buildActivity(ShareActivity.class).setup();
        assertTrue(ActivityStack.getInstance().activities.contains(first.get()));
        // onKeyDown is called directly, so only the activity's own handling of back is tested.
        first.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(ActivityStack.getInstance().activities.contains(first.get()));
        assertTrue(first.get().isFinishing());

        // A second instance keeps the destroy path apart from the back-key path.
        ActivityController<ShareActivity> second = Robolectric.buildActivity(ShareActivity.class).setup();
        assertTrue(ActivityStack.getInstance().activities.contains(second.get()));
        second.destroy();
        assertFalse(ActivityStack.getInstance().activities.contains(second.get()));
    }

    @Test
    public void connectivityChangeReachesTheActivity() {
        TrackingShareActivity activity = Robolectric.buildActivity(TrackingShareActivity.class).setup().get();
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        // The receiver is called by hand with the connectivity action rather than through a system
        // broadcast, and with no active network it must report false to the open activity.
        new NetBroadcastReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(Boolean.FALSE, activity.connected);
    }

    @Test
    public void shareStartsTheChooserWithTheText() {
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        activity.findViewById(R.id.share).performClick();
        // Nothing installed handles a plain-text send yet, so the click starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Registers one share target for a plain-text send so that the package manager can resolve
        // one.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.example.chat";
        info.activityInfo.name = "ShareTarget";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send, info);
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT, which is where the text is
        // read from.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("https://share.example/download"));
    }
}
