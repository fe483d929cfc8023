package app.sport.util;

import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.norbedex.xsdazi.activity.sport.SportMapActivity;

public class CountdownAnimationListener implements Animation.AnimationListener {

    public final TextView countdownText;
    public final CountdownState.CountdownCallback host;

    public CountdownAnimationListener(CountdownState.CountdownCallback host, TextView countdownText) {
        this.host = host;
        this.countdownText = countdownText;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        ((SportMapActivity.CountdownHandler) host).onCountdownStart();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        countdownText.setVisibility(View.GONE);
        ((SportMapActivity.CountdownHandler) host).activity.countdownView.setVisibility(View.GONE);
        ((SportMapActivity.CountdownHandler) host).activity.runTimer.start();
        ((SportMapActivity.CountdownHandler) host).activity.trackTimer.start();

        ((SportMapActivity.CountdownHandler) host).activity.isRunning = true;
        ((SportMapActivity.CountdownHandler) host).activity.pauseBetweenS = 0L;

        ((SportMapActivity.CountdownHandler) host).activity.chronometerTime.setBase(SystemClock.elapsedRealtime());

        ((SportMapActivity.CountdownHandler) host).activity.startDKTime = System.currentTimeMillis();
        if (((SportMapActivity.CountdownHandler) host).activity.dkGapTimer == null) {
            ((SportMapActivity.CountdownHandler) host).activity.dkGapTimer = ((SportMapActivity.CountdownHandler) host).activity.new DkGapTask();
        }
        ((SportMapActivity.CountdownHandler) host).activity.timenumfig.postDelayed(((SportMapActivity.CountdownHandler) host).activity.dkGapTimer, 0L);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        int remaining = CountdownState.remainingCount - 1;
        CountdownState.remainingCount = remaining;
        if (remaining == 0) {
            countdownText.setText("Go");
        } else {
            countdownText.setText(String.valueOf(remaining));
        }
        ((SportMapActivity.CountdownHandler) host).onCountdownTick();
    }
}
