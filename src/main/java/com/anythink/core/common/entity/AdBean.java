package com.anythink.core.common.entity;

/**
 * One ad source (unit) of a placement, with its load cap (count per window) and pacing interval;
 * -1 as pacingInterval means no pacing.
 */
public class AdBean {
    private final String unitId;
    private final int adType;
    /**
     * CapStorage receives position as a string.
     */
    private final int position;
    /**
     * CapStorage treats a count or window of 0 or less as no load cap.
     */
    private final int loadCapCount;
    private final long loadCapWindow;
    private final long pacingInterval;

    public AdBean(String unitId, int adType, int position, int loadCapCount, long loadCapWindow, long pacingInterval) {
        this.unitId = unitId;
        this.adType = adType;
        this.position = position;
        this.loadCapCount = loadCapCount;
        this.loadCapWindow = loadCapWindow;
        this.pacingInterval = pacingInterval;
    }

    public String getUnitId() {
        return unitId;
    }

    public int getAdType() {
        return adType;
    }

    public int getPosition() {
        return position;
    }

    public int getLoadCapCount() {
        return loadCapCount;
    }

    public long getLoadCapWindow() {
        return loadCapWindow;
    }

    public long getPacingInterval() {
        return pacingInterval;
    }
}
