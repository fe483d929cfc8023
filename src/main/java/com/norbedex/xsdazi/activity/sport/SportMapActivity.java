package com.norbedex.xsdazi.activity.sport;

import app.data.realm.RealmAccountRepository;
import app.data.realm.RealmProvider;
import app.sport.util.CountdownAnimationListener;
import app.sport.util.CountdownState;
import app.ui.core.dialog.AlertDialogHelper;

import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Chronometer;
import android.widget.TextView;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.BaseActivity;
import com.norbedex.xsdazi.bean.SportMotionRecord;

import java.util.Locale;

/**
 * The run: a 3, 2, 1, Go countdown, then the chronometer runs while GPS fixes add up the distance;
 * stop stores the run and hands it back to the screen that opened it.
 */
public class SportMapActivity extends BaseActivity {
    /**
     * One day in milliseconds, the length given to both timers so they keep ticking for up to a
     * day.
     */
    public static final long DAY = 24 * 60 * 60 * 1000L;

    public View countdownView;
    public TextView countdownText, distanceText, paceText;
    public Chronometer chronometerTime;
    public boolean isRunning;
    /** Seconds not run since the start (a run has no pause control, so 0), left out of the pace. */
    public long pauseBetweenS;
    public long startTime;
    public PaceTask paceTask;
    /** Metres run; lastFix is the newest GPS fix, trackPoint the last one counted. */
    public double distance;
    public Location lastFix, trackPoint;
    public LocationManager locationManager;
    /**
     * Only keeps the newest fix; trackTimer decides when that fix counts toward the distance.
     */
    public final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            lastFix = location;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /** Each second: the distance so far, in km. */
    public final CountDownTimer runTimer = new CountDownTimer(DAY, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Metres to km with two decimals, e.g. 1234.5 m shows as 1.23.
            distanceText.setText(String.format(Locale.CHINA, "%.2f", distance / 1000));
        }

        @Override
        public void onFinish() {
        }
    };

    /** Every 3 seconds: the way from the last counted point to the newest fix is added to the distance. */
    public final CountDownTimer trackTimer = new CountDownTimer(DAY, 3000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // No fix yet: there is nothing to measure from, so the distance stays as it is.
            if (lastFix == null) {
                return;
            }
            // The first fix only becomes the starting point. A fix unchanged since the last tick
            // adds 0 metres.
            if (trackPoint != null) {
                distance += trackPoint.distanceTo(lastFix);
            }
            trackPoint = lastFix;
        }

        @Override
        public void onFinish() {
        }
    };

    @Override
    public void init() {
        setContentView(R.layout.activity_sport_map);
        countdownView = findViewById(R.id.countdown_view);
        countdownText = findViewById(R.id.tv_countdown);
        chronometerTime = findViewById(R.id.cm_time);
        distanceText = findViewById(R.id.tv_distance);
        paceText = findViewById(R.id.tv_pace);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        findViewById(R.id.tv_stop).setOnClickListener(v -> stopRun());

        // "3" shows first; each of the 3 repeats counts one down: 2, 1, Go.
        CountdownState.remainingCount = 3;
        countdownText.setText("3");
        // Shrinks from 1.5x to 0.5x around the text's centre each second; 3 repeats make 4 plays
        // in all, one each for 3, 2, 1 and Go.
        Animation animation = new ScaleAnimation(1.5f, 0.5f, 1.5f, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatCount(3);
        // CountdownHandler holds this activity so the countdown's callbacks can reach its location
        // manager and chronometer.
        animation.setAnimationListener(new CountdownAnimationListener(new CountdownHandler(this), countdownText));
        countdownText.startAnimation(animation);
    }

    /**
     * Ends the run: it is stored as the signed-in user's record, and the chronometer's time, the km
     * and the record's owner, start and end go back as the result.
     */
    public void stopRun() {
        SportMotionRecord record = new SportMotionRecord();
        // The user id is stored as a string; with none stored, "0" makes the owner 0. A value that
        // is not a whole number throws here.
        record.master = Integer.parseInt(AlertDialogHelper.AdBannerHelper.getParam(this, "userId", "0").toString());
        record.mStartTime = startTime;
        // The end time is taken at the press of stop.
        record.mEndTime = System.currentTimeMillis();
        RealmProvider realmProvider = new RealmProvider();
        // The record is written before the result is set, so the details screen opened from that
        // result can find it by owner, start and end.
        realmProvider.sportRealm.executeTransaction(realm -> realm.copyToRealm(record));
        // Closes this provider's realms once the record is stored; the details screen opens its
        // own.
        new RealmAccountRepository(realmProvider).closeRealms();
        // These are the extras the details screen reads, so the opener can pass the result on as
        // it is.
        setResult(RESULT_OK, new Intent().putExtra("time", chronometerTime.getText().toString())
                .putExtra("distance", String.format(Locale.CHINA, "%.2f", distance / 1000))
                .putExtra("master", record.master).putExtra("mStartTime", record.mStartTime)
                .putExtra("mEndTime", record.mEndTime));
        finish();
    }

    @Override
    public void onDestroy() {
        // With isRunning false, PaceTask will not post itself again if it runs before its
        // callbacks are removed.
        isRunning = false;
        runTimer.cancel();
        trackTimer.cancel();
        chronometerTime.stop();
        paceText.removeCallbacks(paceTask);
        // Without this, the location manager would keep holding this listener after the activity
        // is gone.
        locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }

    /** Each second while running: the pace (minutes per km, paused seconds left out) in paceText. */
    public class PaceTask implements Runnable {
        @Override
        public void run() {
            if (!isRunning) {
                return;
            }
            // Whole seconds since start, less the paused ones.
            long seconds = (System.currentTimeMillis() - startTime) / 1000 - pauseBetweenS;
            // Under 10 m the pace is 0 and shows as "--". E.g. 600 s over 2000 m: 600 / 2 = 300 s
            // per km.
            long pace = distance < 10 ? 0 : Math.round(seconds / (distance / 1000));
            // 300 s per km shows as 5'00".
            paceText.setText(pace == 0 ? "--" : String.format(Locale.CHINA, "%d'%02d\"", pace / 60, pace % 60));
            // Reposts itself every second until isRunning is false or onDestroy removes it.
            paceText.postDelayed(this, 1000);
        }
    }

    public static class CountdownHandler implements CountdownState.CountdownCallback {
        public final SportMapActivity activity;

        public CountdownHandler(SportMapActivity activity) {
            this.activity = activity;
        }

        /** GPS starts with the countdown, so a fix can be there by "Go". */
        public void onCountdownStart() {
            try {
                // Asks for a fix every 1000 ms, with no minimum movement (0 m).
                activity.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, activity.locationListener);
            } catch (RuntimeException e) {
                Log.e("SportMapActivity", "no GPS, the run counts time only: " + e);
            }
        }

        /** At "Go" the chronometer starts; its base is set to the start when the countdown ends. */
        public void onCountdownTick() {
            // remainingCount is 0 only at "Go"; before that the chronometer stays stopped.
            if (CountdownState.remainingCount == 0) {
                activity.chronometerTime.start();
            }
        }
    }
}
