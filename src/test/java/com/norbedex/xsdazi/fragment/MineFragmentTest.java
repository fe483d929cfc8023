/*
 * Tests the profile tab and the screens it starts. Before each test, the user is signed in with
 * 250 gold, MainActivity is built, and the pager moves to the tab titled 我的. The setup then waits
 * for the nickname to arrive from the backend. The open helper clicks a control, checks which
 * activity it started, and builds that activity from the same intent so the test continues on it.
 * The tests cover the profile fields, saving a QR image, invite codes, copying, logout, account
 * cancellation, withdrawal and the agent income list.
 */
package com.norbedex.xsdazi.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.core.dialog.AlertDialogHelper;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.TestBackend;
import com.norbedex.xsdazi.activity.DaiLiActivity;
import com.norbedex.xsdazi.activity.LoginWXActivity;
import com.norbedex.xsdazi.activity.MainActivity;
import com.norbedex.xsdazi.activity.mine.AboutActivity;
import com.norbedex.xsdazi.activity.mine.LogOutActivity;
import com.norbedex.xsdazi.activity.mine.TiXianActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    Application app = RuntimeEnvironment.getApplication();
    BackendServer.User user;
    /**
     * The main screen is kept so tests can read the intents it started and check that logout
     * finishes it.
     */
    MainActivity main;
    MineFragment mine;

    @Before
    public void openProfileTab() {
        user = TestBackend.signIn(app);
        // The 250 gold is set before the activity is built, so the profile loads it: it shows 250
        // as gold and 250 / 100 = 2.5 as money.
        user.goldNum = 250;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is found by its title rather than by a fixed index.
        main.viewPager.setCurrentItem(main.titles.indexOf("我的"), false);
        shadowOf(Looper.getMainLooper()).idle();
        // The search runs after idling, because the pager attaches the page only when the looper
        // runs.
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        // The nickname is filled from a backend reply, so tests start only once it is non-empty.
        TestBackend.await(() -> mine.nicknameText.getText().length() > 0);
    }

    /** Clicks the profile control and builds the screen it starts. */
    <T extends Activity> T open(View control, Class<T> screen) {
        control.performClick();
        // getNextStartedActivity takes the intent off the recorded list; the screen is then built
        // with that same intent so its extras reach it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void profileIsFilledFromUserInfo() {
        assertEquals(user.nickname, mine.nicknameText.getText().toString());
        assertEquals("邀请码:" + user.invitationCode, mine.invitationCodeText.getText().toString());
        assertEquals("250", mine.goldText.getText().toString());
        assertEquals("2.5", mine.moneyText.getText().toString());
        // The top banner container holds exactly one ad view.
        assertEquals(1, mine.topBannerContainer.getChildCount());
        // The avatar loads asynchronously, so its drawable is awaited separately.
        TestBackend.await(() -> mine.avatarView.getDrawable() != null);
    }

    @Test
    public void wechatQrCodeIsSavedToTheGallery() {
        mine.wechatLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView qrCode = dialog.findViewById(R.id.iv_zan);
        // The QR image loads asynchronously. The copy control is tapped only after the image has a
        // drawable; one insert into the external images URI is then recorded, and the dialog
        // closes.
        TestBackend.await(() -> qrCode.getDrawable() != null);
        dialog.findViewById(R.id.tv_copy).performClick();
        assertEquals(1, shadowOf(app.getContentResolver()).getInsertStatements().size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void inviteRefusesEmptyAndUnknownCodesAndAcceptsAKnownOne() {
        // A new server user supplies a valid invitation code; System.nanoTime keeps its name
        // unique on the shared server.
        BackendServer.User inviter = TestBackend.server.newUser("inviter-" + System.nanoTime());
        mine.inviteLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.et_invite);
        View sure = dialog.findViewById(R.id.tv_sure);
        // The first tap comes with an empty field and is refused with a toast.
        sure.performClick();
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        // An unknown code is refused only after the backend replies, so the toast is awaited, and
        // the dialog stays open afterwards.
        field.setText("YQ9999");
        sure.performClick();
        TestBackend.await(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        // A real code closes the dialog, records the inviter's code on the signed-in user and
        // gives the inviter one salary entry.
        field.setText(inviter.invitationCode);
        sure.performClick();
        TestBackend.await(() -> !dialog.isShowing());
        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
        assertEquals(inviter.invitationCode, user.invitedBy);
        assertEquals(1, inviter.salaries.size());
    }

    @Test
    public void copyPutsTheInvitationCodeOnTheClipboard() {
        mine.copyCodeText.performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.invitationCode, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutInAboutClearsTheLoginAndFinishesTheMainScreen() {
        AboutActivity about = open(mine.aboutLayout, AboutActivity.class);
        assertEquals("V 1.0", about.des.getText().toString());
        about.exit_log.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitlog_confirm).performClick();
        // The default "x" makes a missing token fail the check; logging out must leave the stored
        // token as an empty string.
        assertEquals("", AlertDialogHelper.AdBannerHelper.getParam(app, "token", "x"));
        assertEquals(LoginWXActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        assertTrue(about.isFinishing());
        // Both the about screen and the main screen finish, and the login screen is started.
        assertTrue(main.isFinishing());
    }

    @Test
    public void cancelAccountIgnoresAnEmptyReasonThenLogsOut() {
        AboutActivity about = open(mine.aboutLayout, AboutActivity.class);
        about.log_out.performClick();
        // LogOutActivity is built from the intent the about screen started.
        LogOutActivity screen = Robolectric.buildActivity(LogOutActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        screen.queding.performClick();
        // With no reason entered, confirming has no effect: after idling, the screen is still open
        // and the server still holds the user's token.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertTrue(TestBackend.server.users.containsKey(user.token));
        // Once a reason is entered, the second tap removes the account on the server, clears the
        // token, starts the login screen and finishes the main screen.
        screen.edit_content.setText("不再使用");
        assertTrue(screen.queding.isClickable());
        screen.queding.performClick();
        TestBackend.await(screen::isFinishing);
        assertFalse(TestBackend.server.users.containsKey(user.token));
        assertEquals("", AlertDialogHelper.AdBannerHelper.getParam(app, "token", "x"));
        assertEquals(LoginWXActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void withdrawRewardPostsTheSelectedTier() {
        // Only the server's gold is raised. The screen's label still reads 250, the value from
        // setup, while the withdrawal posts 100000 and leaves 0.
        user.goldNum = 100000;
        TiXianActivity screen = open(mine.withdrawLayout, TiXianActivity.class);
        assertEquals("我的金币 250", ((TextView) screen.findViewById(R.id.tv_money)).getText().toString());
        // The previous latest dialog is remembered so the wait detects a new dialog rather than
        // one shown earlier.
        Object before = ShadowAlertDialog.getLatestAlertDialog();
        screen.findViewById(R.id.tv_withdraw).performClick();
        TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        assertEquals("提现成功，大约几分钟到账，请去微信查看~", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(1, user.withdrawals.size());
        assertEquals(100000, user.withdrawals.get(0).amount);
        assertEquals(0, user.goldNum);
    }

    @Test
    public void agentPageListsTheBackendsEntries() {
        // One salary of 100 is seeded, and the page shows it as 1.0元, so amounts are divided by
        // 100 for display.
        user.salaries.add(new BackendServer.Salary(100, "2024-05-01 10:00:00", "邀请好友用户7"));
        DaiLiActivity screen = open(mine.agentLayout, DaiLiActivity.class);
        LinearLayout list = screen.listLayout;
        TestBackend.await(() -> list.getChildCount() == 1);
        assertEquals("累计收益 1.0元", screen.totalText.getText().toString());
        // startsWith is used because the row may carry more text after the amount.
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().startsWith("邀请好友用户7  +1.0元"));
    }
}
