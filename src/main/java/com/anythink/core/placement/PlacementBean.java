package com.anythink.core.placement;

/**
 * A placement's load cap (count per window in ms) and pacing interval in ms; -1 means no pacing.
 */
public class PlacementBean {
    private final String placementId;
    private final int loadCapCount;
    private final long loadCapWindow;
    private final long pacingInterval;

    /**
     * The values are not checked here. CapStorage treats a count, window or interval of 0 or less
     * as no cap or no pacing.
     */
    public PlacementBean(String placementId, int loadCapCount, long loadCapWindow, long pacingInterval) {
        this.placementId = placementId;
        this.loadCapCount = loadCapCount;
        this.loadCapWindow = loadCapWindow;
        this.pacingInterval = pacingInterval;
    }

    public String getPlacementId() {
        return placementId;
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
