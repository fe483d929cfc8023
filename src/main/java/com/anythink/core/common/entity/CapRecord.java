package com.anythink.core.common.entity;

/**
 * Loads counted since startTime (the start of the current cap window), and the time of the last one.
 */
public class CapRecord {
    public int count;
    /**
     * This is 0 until the first save, so with a window set, the first save always starts a new
     * window.
     */
    public long startTime;
    public long lastLoadTime;

    public long getLastLoadTime() {
        return lastLoadTime;
    }
}
