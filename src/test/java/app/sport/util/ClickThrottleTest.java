/*
 * Sets the static last-click time by hand before each call to place it 5 s, 0.4 s and 1.2 s after
 * the previous click. Only the 0.4 s case counts as fast, and reassigning first keeps whatever
 * isFastClick stores out of the next case.
 */
package app.sport.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class ClickThrottleTest {
    @Test
    public void refusesASecondClickWithinASecond() {
        ClickThrottle.lastClickTime = System.currentTimeMillis() - 5000;
        assertFalse(ClickThrottle.isFastClick());
        ClickThrottle.lastClickTime = System.currentTimeMillis() - 400;
        assertTrue(ClickThrottle.isFastClick());
        ClickThrottle.lastClickTime = System.currentTimeMillis() - 1200;
        assertFalse(ClickThrottle.isFastClick());
    }
}
