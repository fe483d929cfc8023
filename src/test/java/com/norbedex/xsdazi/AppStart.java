/*
 * Drives the app from start to finish for a person to read, with no assertions. The run fails only
 * when an exception is thrown or when TestBackend.await runs out of time.
 */
package com.norbedex.xsdazi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbedex.xsdazi.activity.LoginWXActivity;
import com.norbedex.xsdazi.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * The start (README): the backend stand-in on a free localhost port, the app pointed at it, the
 * launcher under Robolectric, sign-in, then each tab of the main screen, printing what shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, and url() reports the real address. The
        // app.server property is set before the first activity is built.
        BackendServer server = BackendServer.start(0);
        System.setProperty("app.server", server.url());
        System.out.println("backend at " + server.url());
        LoginWXActivity login = Robolectric.buildActivity(LoginWXActivity.class).setup().get();
        print("LoginWXActivity", login);
        // The agreement box is ticked first, because without it the login click only shows a toast
        // and signs nobody in.
        login.agreementCheckBox.setChecked(true);
        login.findViewById(R.id.tv_login_wx).performClick();
        // Sign-in finishes on background threads, so the main looper is pumped until the login
        // screen finishes.
        TestBackend.await(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        // MainActivity is built from the intent the login screen started, so whatever extras it
        // carries reach the main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (int i = 0; i < main.pages.size(); i++) {
            main.viewPager.setCurrentItem(i, false);
            // The pause gives work started by the newly selected page time to run. await with an
            // always-true condition then idles the main looper exactly once, so posted results are
            // applied before printing.
            Thread.sleep(300);
            TestBackend.await(() -> true);
            print("MainActivity / " + main.titles.get(i), main);
        }
        server.stop();
    }

    /**
     * Prints one line per screen: its label, then each visible non-empty text in depth-first
     * order.
     */
    static void print(String screen, Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + screen + ":" + texts);
    }

    static void collect(View view, StringBuilder texts) {
        // isShown also checks the ancestors. A hidden view, or one with no part on screen, is
        // skipped with its whole subtree. getGlobalVisibleRect needs a scratch rect to fill.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
