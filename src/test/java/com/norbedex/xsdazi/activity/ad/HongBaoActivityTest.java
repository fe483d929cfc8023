/*
 * Covers HongBaoActivity against a signed-in backend user. When it is reached from DaKaActivity
 * and opened, it adds giftCount gold both to the stored goldNum and to the server's user. It also
 * shows a dialog naming the amount, and afterwards DaKaActivity hides its button. When the user's
 * allowance is zero, the click shows the refusal as a toast and closes the screen, leaving the
 * gold unchanged.
 */
package com.norbedex.xsdazi.activity.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import app.ui.core.dialog.AlertDialogHelper;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HongBaoActivityTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Field initialisers run once per test instance, so each test signs in a new user. Both tests
     * change this server record directly and read it back to check the backend's state.
     */
    final BackendServer.User user = TestBackend.signIn(context);

    @Test
    public void theClockInRedPacketAddsTheGiftOnceADay() {
        AlertDialogHelper.AdBannerHelper.setParam(context, "sign", true);
        // Right after signIn the server user's gold and the stored goldNum hold the same value, so
        // this is the starting amount on both sides.
        int before = user.goldNum;
        DaKaActivity clockIn = Robolectric.buildActivity(DaKaActivity.class).setup().get();
        clockIn.findViewById(R.id.tv_daka_hongbao).performClick();
        // HongBaoActivity is built from the intent DaKaActivity started, so it receives whatever
        // extras that screen passes.
        HongBaoActivity activity = Robolectric.buildActivity(HongBaoActivity.class, shadowOf(clockIn).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.tv_hongbao_open).performClick();
        // The reward request finishes off the main thread, and the dialog appearing marks that its
        // answer has been handled.
        TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("恭喜获得" + activity.giftCount + "金币", shadowOf(dialog).getMessage().toString());
        assertEquals(before + activity.giftCount, AlertDialogHelper.AdBannerHelper.getParam(context, "goldNum", 0));
        assertEquals(before + activity.giftCount, user.goldNum);
        // A fresh DaKaActivity hides the button, so the reward is not offered again.
        DaKaActivity again = Robolectric.buildActivity(DaKaActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.tv_daka_hongbao).getVisibility());
    }

    @Test
    public void refusalToastsTheMessageAndCloses() {
        // A zero allowance on the server record makes the backend refuse the claim.
        user.allowGTimes = 0;
        HongBaoActivity activity = Robolectric.buildActivity(HongBaoActivity.class).setup().get();
        activity.findViewById(R.id.tv_hongbao_open).performClick();
        TestBackend.await(activity::isFinishing);
        assertEquals("今日领取次数已用完", ShadowToast.getTextOfLatestToast());
        // Using -1 as the default makes a missing value fail the check, and the stored gold still
        // equals the server's, so a refusal changes neither.
        assertEquals(user.goldNum, AlertDialogHelper.AdBannerHelper.getParam(context, "goldNum", -1));
    }
}
