package com.norbedex.xsdazi.fragment.run;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.ui.core.dialog.AlertDialogHelper;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.TestBackend;
import com.norbedex.xsdazi.activity.MainActivity;
import com.norbedex.xsdazi.activity.sport.SportMapActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RunTabTest {
    Application app = RuntimeEnvironment.getApplication();
    MainActivity activity;

    @Before
    public void openRunTab() {
        TestBackend.signIn(app);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T> T page(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type + " not shown");
    }

    @Test
    public void startWithLocationGrantedOpensTheSportMapAndTakesItsResult() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        RunPlayFragment run = page(RunPlayFragment.class);
        run.getView().findViewById(R.id.tv_start).performClick();
        assertEquals("1", AlertDialogHelper.AdBannerHelper.getParam(app, "quanxian", ""));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SportMapActivity.class.getName(), started.intent.getComponent().getClassName());

        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("time", "12:05").putExtra("distance", "1.50"));
        assertEquals("本次运动 12:05，1.50 公里", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dataPageWithoutDataShowsTheNoDataText() {
        DataFragment data = page(DataFragment.class);
        assertNull(data.barChart.getData());
        List<String> drawn = new ArrayList<>();
        data.barChart.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertEquals(List.of("你还没有记录数据"), drawn);
    }
}
