/*
 * Hosts SportRecordDetailsMapFragment in a plain AppCompatActivity with an empty argument bundle.
 * It checks the date and time labels against the current time: the month and day, and the time as
 * an hour plus a two-digit minute on a 24-hour clock.
 */
package com.norbedex.xsdazi.fragment.detail;

import static org.junit.Assert.*;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SportRecordDetailsMapFragmentTest {
    @Test
    public void anAfternoonTimeShowsOnA24HourClock() {
        TimeZone zone = TimeZone.getDefault();
        // The current UTC hour picks an offset that puts local time at 15:xx. For UTC hour 7, (15
        // - 7 + 24) % 24 gives 8 hours; for hour 20 it gives 19, and 20 + 19 wraps to 15. The + 24
        // keeps the value non-negative before the % 24.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // 3600000 is the number of milliseconds in an hour, which SimpleTimeZone takes as its
        // offset.
        TimeZone.setDefault(new SimpleTimeZone((15 - utcHour + 24) % 24 * 3600000, "afternoon"));
        try {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            SportRecordDetailsMapFragment fragment = new SportRecordDetailsMapFragment();
            fragment.setArguments(new Bundle());
            // commitNow attaches the fragment at once, so its views exist when they are checked.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            assertTrue(fragment.timeText.getText().toString().startsWith("15:"));
        } finally {
            // The earlier default zone is restored in finally so other tests keep their own zone.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void withArgumentsShowsTheDateAndAZeroPaddedMinute() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SportRecordDetailsMapFragment fragment = new SportRecordDetailsMapFragment();
        fragment.setArguments(new Bundle());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Calendar now = Calendar.getInstance();
        assertEquals((now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DAY_OF_MONTH) + "日", fragment.dateText.getText().toString());
        // The pattern allows a one- or two-digit hour but requires a two-digit minute: 9:05 passes
        // and 9:5 does not.
        assertTrue(fragment.timeText.getText().toString().matches("\\d{1,2}:\\d\\d"));
    }
}
