/*
 * Drives SportMapActivity under Robolectric. After setup, the countdown already shows its final
 * text and is hidden, the run is marked running, and the chronometer is based at the current
 * elapsed time. Two simulated GPS locations about 111 m apart raise the shown distance to 0.11.
 * Pressing stop then finishes the activity with that distance as its OK result.
 */
package com.norbedex.xsdazi.activity.sport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.norbedex.xsdazi.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SportMapActivityTest {
    @Test
    public void countdownEndsAtGoThenTheRunCountsAndStopReturnsIt() {
        SportMapActivity activity = Robolectric.buildActivity(SportMapActivity.class).setup().get();
        assertEquals("Go", activity.countdownText.getText().toString());
        assertEquals(View.GONE, activity.countdownView.getVisibility());
        assertTrue(activity.isRunning);
        // This equality holds because Robolectric's clock stays still between setup and this
        // check; it only moves when the main looper is idled forward.
        assertEquals(SystemClock.elapsedRealtime(), activity.chronometerTime.getBase());

        for (double latitude : new double[]{30.0, 30.001}) { // about 111 m north
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(latitude);
            fix.setLongitude(120.0);
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(activity.locationManager).simulateLocation(fix);
            // Idling the paused main looper for three seconds runs the posted work and moves
            // SystemClock forward, so the second location carries a timestamp 3 s after the first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        // 0.001 degree of latitude is about 111 m, which is 0.111 km; with two decimals it shows
        // as 0.11, the same string later expected in the result extra.
        assertEquals("0.11", activity.distanceText.getText().toString());

        activity.findViewById(R.id.tv_stop).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("0.11", shadowOf(activity).getResultIntent().getStringExtra("distance"));
    }
}
