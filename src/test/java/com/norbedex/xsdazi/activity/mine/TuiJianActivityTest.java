/*
 * Checks TuiJianActivity against the backend's app list. The list shows one row per backend entry,
 * and the first row carries the expected title and loads its logo. Tapping that row for an app
 * that is not installed opens a market details page for its package.
 */
package com.norbedex.xsdazi.activity.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TuiJianActivityTest {

    @Test
    public void listsTheBackendsAppsAndOpensTheMarketForAnUninstalledOne() {
        TestBackend.signIn(RuntimeEnvironment.getApplication());
        TuiJianActivity activity = Robolectric.buildActivity(TuiJianActivity.class).setup().get();
        // The list loads asynchronously, so the test waits for the adapter before counting rows.
        TestBackend.await(() -> activity.recyclerView.getAdapter() != null);
        assertEquals(TestBackend.server.tuiJian.size(), activity.recyclerView.getAdapter().getItemCount());
        // The list is measured and laid out by hand at 480 by 800, and only after that does it
        // have child rows to inspect.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 480, 800);
        View first = activity.recyclerView.getChildAt(0);
        assertEquals("记账本", ((TextView) first.findViewById(R.id.dazi_other_title)).getText().toString());
        ImageView logo = first.findViewById(R.id.item_tui_logo);
        // The logo loads asynchronously, so the test waits for a drawable before tapping.
        TestBackend.await(() -> logo.getDrawable() != null);
        // The package is not installed in Robolectric's package manager, so the tap goes to the
        // market instead of launching the app.
        first.performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.jizhang", market.getDataString());
    }
}
