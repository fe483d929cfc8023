package com.norbedex.xsdazi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.ads.core.AdConfigHolder;
import app.ui.core.dialog.AlertDialogHelper;

import com.norbedex.xsdazi.bean.ChuanShanJiaBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/** The in-process backend for screen tests, and a user signed in as the login screen leaves one. */
public class TestBackend {
    public static BackendServer server;

    public static BackendServer start() {
        try {
            // One backend serves every test in the JVM. app.server is set on every call, because
            // AppStart points it at a server of its own.
            if (server == null) {
                server = BackendServer.start(0);
            }
        } catch (IOException e) {
            // The checked failure is rethrown unchecked, so field initialisers can call this.
            throw new IllegalStateException(e);
        }
        System.setProperty("app.server", server.url());
        return server;
    }

    /** A new backend user whose token, id, gold and allowances are stored, with the ad config loaded. */
    public static BackendServer.User signIn(Context context) {
        // The nanoTime suffix keeps user names distinct on the shared server.
        BackendServer.User user = start().newUser("test-" + System.nanoTime());
        AlertDialogHelper.AdBannerHelper.setParam(context, "token", user.token);
        AlertDialogHelper.AdBannerHelper.setParam(context, "userId", String.valueOf(user.id));
        AlertDialogHelper.AdBannerHelper.setParam(context, "goldNum", user.goldNum);
        AlertDialogHelper.AdBannerHelper.setParam(context, "allowGTimes", user.allowGTimes);
        AlertDialogHelper.AdBannerHelper.setParam(context, "allowLTimes", user.allowLTimes);
        AlertDialogHelper.AdBannerHelper.setParam(context, "sign", user.sign);
        // The list is replaced, not appended to, and holds six entries, the count a real sign-in
        // leaves.
        AdConfigHolder.configs = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            ChuanShanJiaBean.DataBean.ListBean entry = new ChuanShanJiaBean.DataBean.ListBean();
            entry.setBanner("banner_" + i);
            entry.setJili("jili_" + i);
            AdConfigHolder.configs.add(entry);
        }
        // The key is copied from the server, as the login screen does.
        AdConfigHolder.signKey = server.signKey;
        return user;
    }

    /** Runs the main looper until done holds (answers arrive from OkHttp's threads), at most 5 s. */
    public static void await(BooleanSupplier done) {
        // The condition is checked after each idle, so one that is already true still idles once.
        // The 10 ms sleep gives the network threads time to post their answers.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
