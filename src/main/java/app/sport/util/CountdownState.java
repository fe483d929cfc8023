/*
 * Shared countdown counter, starting at 4, that CountdownAnimationListener decrements on each
 * animation repeat.
 */
package app.sport.util;

public class CountdownState {
    public static int remainingCount = 4;

    public interface CountdownCallback {
    }
}
