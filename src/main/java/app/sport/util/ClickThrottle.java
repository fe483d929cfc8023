/*
 * Reports a click as throttled when it comes less than 1000 ms after the last accepted click; only
 * clicks that are not throttled update lastClickTime.
 */
package app.sport.util;

public class ClickThrottle {
    public static long lastClickTime;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long timeDelta = 1000;
        // Example: after a click accepted at 5000, one at 5600 is throttled and one at 6000 is
        // accepted; a delta of exactly 0 also counts as accepted.
        boolean isThrottled = 0L < currentTime - lastClickTime && currentTime - lastClickTime < timeDelta;
        if (!isThrottled) {
            lastClickTime = currentTime;
        }
        return isThrottled;
    }
}
