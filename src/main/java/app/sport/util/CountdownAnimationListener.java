/*
 * Drives the countdown shown before a run in SportMapActivity. Each animation repeat decrements
 * the shared CountdownState.remainingCount and shows the new number or "Go". The animation's end
 * hides the countdown views, starts both timers, resets the pause time, records the start time and
 * posts the pace task. It works directly on the host activity's fields, so those must exist before
 * the animation ends.
 */
package app.sport.util;

import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.norbedex.xsdazi.activity.sport.SportMapActivity;

public class CountdownAnimationListener implements Animation.AnimationListener {

    public final TextView countdownText;
    public final SportMapActivity.CountdownHandler host;

    public CountdownAnimationListener(SportMapActivity.CountdownHandler host, TextView countdownText) {
        this.host = host;
        this.countdownText = countdownText;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        host.onCountdownStart();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        countdownText.setVisibility(View.GONE);
        host.activity.countdownView.setVisibility(View.GONE);
        host.activity.runTimer.start();
        host.activity.trackTimer.start();

        host.activity.isRunning = true;
        host.activity.pauseBetweenS = 0L;

        // The chronometer base uses elapsedRealtime, while startTime uses wall-clock time.
        host.activity.chronometerTime.setBase(SystemClock.elapsedRealtime());

        host.activity.startTime = System.currentTimeMillis();
        // PaceTask is created once and reused on later starts; a 0 delay queues it on paceText's
        // handler right away.
        if (host.activity.paceTask == null) {
            host.activity.paceTask = host.activity.new PaceTask();
        }
        host.activity.paceText.postDelayed(host.activity.paceTask, 0L);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // With remainingCount starting at 4, repeats show 3, 2, 1 and then "Go"; nothing here
        // resets it, so a later countdown starts from whatever value it was left at.
        int remaining = CountdownState.remainingCount - 1;
        CountdownState.remainingCount = remaining;
        if (remaining == 0) {
            countdownText.setText("Go");
        } else {
            countdownText.setText(String.valueOf(remaining));
        }
        host.onCountdownTick();
    }
}
