package com.anythink.core.common.entity;

/**
 * An ad unit's status as last noted: loads in its window and its cap status (CapStorage.NO_CAP or 18).
 */
public class AdResult {
    public final int loadCount;
    /**
     * NO_CAP is -1.
     */
    public final int capStatus;

    public AdResult(int loadCount, int capStatus) {
        this.loadCount = loadCount;
        this.capStatus = capStatus;
    }
}
