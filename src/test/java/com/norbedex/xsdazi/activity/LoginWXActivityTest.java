/*
 * Tests the one-tap login screen against the shared in-process backend. With the agreement ticked,
 * a click creates a backend user and stores its token. It also loads six ad config entries and the
 * server's sign key, then opens MainActivity. Without the tick, the click only shows a hint and
 * creates no user. A third test shows the screen finishing during creation in multi-window mode
 * when a bare system UI package is installed.
 */
package com.norbedex.xsdazi.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import app.ads.core.AdConfigHolder;
import app.ui.core.dialog.AlertDialogHelper;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LoginWXActivityTest {
    LoginWXActivity activity;

    @Before
    public void open() {
        // The backend starts once per JVM and is reused. configs is emptied so that the six
        // entries checked later come from this sign-in.
        TestBackend.start();
        AdConfigHolder.configs = new ArrayList<>();
        activity = Robolectric.buildActivity(LoginWXActivity.class).setup().get();
    }

    @Test
    public void signInStoresTheTokenAndOpensTheMainScreen() {
        activity.agreementCheckBox.setChecked(true);
        activity.findViewById(R.id.tv_login_wx).performClick();
        // The login answer arrives off the main thread, so the main looper is pumped until the
        // screen finishes.
        TestBackend.await(activity::isFinishing);
        String token = AlertDialogHelper.AdBannerHelper.getParam(activity, "token", "").toString();
        // The stored token must be a key of the server's user map, which ties it to a user the
        // backend created.
        assertTrue(TestBackend.server.users.containsKey(token));
        assertEquals(6, AdConfigHolder.configs.size());
        assertEquals(TestBackend.server.signKey, AdConfigHolder.signKey);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void uncheckedAgreementShowsTheHintAndSignsNobodyIn() {
        // Comparing the user count before and after shows that no account was created on the
        // backend.
        int users = TestBackend.server.users.size();
        // There is no await here: the hint and the refusal must happen within the click itself.
        activity.findViewById(R.id.tv_login_wx).performClick();
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertEquals(users, TestBackend.server.users.size());
        assertFalse(activity.isFinishing());
        // getParam returns the default it was given, so no token was stored.
        assertEquals("", AlertDialogHelper.AdBannerHelper.getParam(activity, "token", ""));
    }

    @Test
    public void inMultiWindowModeTheScreenFinishesWhenTheSystemUiHasNoDockText() {
        // A package info with a bare application info is enough for the package manager to list
        // the system UI package, which then has no resources of its own.
        PackageInfo systemUi = new PackageInfo();
        systemUi.packageName = "com.android.systemui";
        systemUi.applicationInfo = new ApplicationInfo();
        systemUi.applicationInfo.packageName = systemUi.packageName;
        shadowOf(activity.getPackageManager()).installPackage(systemUi);
        // The controller is built without setup, so multi-window mode is set before create runs
        // and the screen makes its decision during creation.
        ActivityController<LoginWXActivity> controller = Robolectric.buildActivity(LoginWXActivity.class);
        shadowOf(controller.get()).setInMultiWindowMode(true);
        controller.create();
        assertTrue(controller.get().isFinishing());
    }
}
