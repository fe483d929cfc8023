package com.anythink.core.common.config;

import android.content.Context;

/**
 * SDK-wide settings: the application context, and a switch that turns off the load cap and
 * pacing checks LoadCapManager and PacingManager run beside CapStorage's.
 */
public class SdkSettings {
    private static final SdkSettings instance = new SdkSettings();
    /**
     * volatile, so a change from any thread is seen by the next check.
     */
    public volatile boolean capDisabled;
    private Context context;

    public static SdkSettings getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Keeping the application context holds no activity. getContext returns null before init.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public boolean isCapDisabled() {
        return capDisabled;
    }
}
