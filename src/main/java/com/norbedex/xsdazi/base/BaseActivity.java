/*
 * Base for the app's activities. On creation it hides the action bar, draws under a translucent
 * light status bar, adds the activity to the shared ActivityStack list, makes it the
 * network-change listener and then runs the subclass's init. It also closes itself when started in
 * multi-window mode, resets the font scale to 1.0 on every resume, reports pause and resume to the
 * Umeng analytics agent, and forwards permission results to an overridable hook. The activity is
 * removed from the stack list both on a back press and in onDestroy.
 */
package com.norbedex.xsdazi.base;

import app.sport.util.ActivityStack;
import app.sport.util.StatusBarUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements
        NetBroadcastReceiver.NetworkChangeListener {
    /**
     * Static and single-valued, so only the most recently created or resumed activity receives
     * network changes.
     */
    public static NetBroadcastReceiver.NetworkChangeListener networkListener;
    public abstract void init();

    @SuppressLint("NewApi")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //隐藏标题栏
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        StatusBarUtils.setLightStatusBar(this,true);
        ActivityStack activityStack = ActivityStack.getInstance();
        // The first activity to reach this point creates the list, and every later activity adds
        // to that same list.
        if (activityStack.activities == null) {
            activityStack.activities = new ArrayList<>();
        }
        activityStack.activities.add(this);
        networkListener = this;
        // init runs after window setup and registration but before the multi-window check, so
        // subclass setup still runs for an activity that then finishes.
        init();
        if (isInMultiWindowMode()) {
            Context context = null;
            try {
                // Looks up a dock-failure string in the system UI package by name. A zero id means
                // the string was not found, and a missing package is ignored; in both cases the
                // activity still finishes.
                context = createPackageContext("com.android.systemui",
                        Context.CONTEXT_IGNORE_SECURITY | Context.CONTEXT_INCLUDE_CODE);
                Resources r = context.getResources();
                int id = r.getIdentifier("dock_non_resizeble_failed_to_dock_text", "string", context.getPackageName());
                if (id != 0) {
                    Toast.makeText(this, r.getString(id), Toast.LENGTH_SHORT).show();
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
            finish();
        }

    }

    @Override
    public void onDestroy() {
        // Clears the listener only while it is still this activity's.
        if (networkListener == this) networkListener = null;
        List<Activity> activities = ActivityStack.getInstance().activities;
        if (activities != null) {
            activities.remove(this);
        }
        super.onDestroy();
    }

    //点击返回时从Activity栈中移除当前Activity并调用finish
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press removes the activity from the list and finishes it, so the later removal in
        // onDestroy finds nothing to remove.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            List<Activity> activities = ActivityStack.getInstance().activities;
            if (activities != null) {
                activities.remove(this);
            }
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Empty hook called after each permission result; it receives neither the request code nor the
     * results.
     */
    public void onPermissionResult() {
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(BaseActivity.this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        onPermissionResult();
    }

    @Override
    public void onResume() {
        super.onResume();
        //不受用户系统调整字体大小的影响
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        config.fontScale = 1.0f;
        res.updateConfiguration(config, res.getDisplayMetrics());
        MobclickAgent.onResume(BaseActivity.this);
        // The resumed activity gets network changes again.
        networkListener = this;
    }

    /**
     * By default connectivity changes are ignored; subclasses override this to react to
     * NetBroadcastReceiver.
     */
    @Override
    public void onNetworkChanged(boolean isConnected) {
    }
}
