/*
 * Checks the calendar tab of MainActivity. Once the third page is shown, each of DateFragment's
 * two banner ads has its express view as the first child of its own container. A long click on one
 * banner's view removes only that view from its container.
 */
package com.norbedex.xsdazi.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.norbedex.xsdazi.TestBackend;
import com.norbedex.xsdazi.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DateFragmentTest {
    @Test
    public void calendarTabShowsBothBannersAndADislikeRemovesOnlyThatOne() {
        TestBackend.signIn(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 is the calendar page; idling lets the pager create and attach DateFragment
        // before the fragment manager is searched.
        activity.viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        DateFragment date = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DateFragment) date = (DateFragment) f;
        }
        assertSame(date.primaryBannerAd.getExpressAdView(), date.primaryBannerContainer.getChildAt(0));
        assertSame(date.secondaryBannerAd.getExpressAdView(), date.secondaryBannerContainer.getChildAt(0));

        // The long click on the secondary view empties only its own container; the primary
        // container keeps its single child until its own view is long-clicked.
        date.secondaryBannerAd.getExpressAdView().performLongClick();
        assertEquals(0, date.secondaryBannerContainer.getChildCount());
        assertEquals(1, date.primaryBannerContainer.getChildCount());
        date.primaryBannerAd.getExpressAdView().performLongClick();
        assertEquals(0, date.primaryBannerContainer.getChildCount());
    }
}
