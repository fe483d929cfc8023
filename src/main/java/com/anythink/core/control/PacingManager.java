/*
 * Tells whether a placement or ad source must wait before loading again under its pacing interval,
 * returning 3 when it must and NO_CAP otherwise. Both methods ask CapStorage first and use its
 * answer unless it is NO_CAP. With caps enabled they then compare the time since the last load,
 * read from the "anythink_sdk" preferences, with the interval.
 */
package com.anythink.core.control;

import com.anythink.core.common.config.SdkSettings;
import com.anythink.core.common.entity.AdBean;
import com.anythink.core.common.utils.PrefsUtil;
import com.anythink.core.placement.PlacementBean;

/**
 * Pacing checks for placements and ad sources
 */
public final class PacingManager {
    public final String pacingPrefix = "pacing_";

    public PacingManager() {

    }

    public static PacingManager sInstance;

    public static PacingManager getInstance() {
        if (sInstance == null) {
            sInstance = new PacingManager();
        }
        return sInstance;
    }

    public static void onInit() {

    }

    public static void onRelease() {

    }

    public static int getPlacementAdStatus(String placementId, PlacementBean placementBean) {
        if (placementBean == null) {
            // A missing bean is treated as paced, the opposite of LoadCapManager, whose checks let
            // missing input through.
            return 3;
        }

        int placementPacingStatus = CapStorage.getInstance(SdkSettings.getInstance().getContext()).getPlacementPacingStatus(placementId, String.valueOf(placementBean.getPlacementId()), placementBean.getPacingInterval());

        if (placementPacingStatus != CapStorage.NO_CAP) {
            return placementPacingStatus;
        }

        if (!SdkSettings.getInstance().isCapDisabled()) {
            if (placementBean.getPacingInterval() == -1L) { // exist, no pacing
                return CapStorage.NO_CAP;
            }

            // A key never written defaults to 0, so the elapsed time equals the current epoch time
            // and the placement is not paced.
            long lastLoadTime = PrefsUtil.getLong(SdkSettings.getInstance().getContext(), "anythink_sdk", "pacing_" + placementId, 0L);

            long sinceLastLoad = System.currentTimeMillis() - lastLoadTime;

            // A last load stamped in the future lets the load through instead of blocking it.
            if (sinceLastLoad < 0L) { // Incorrect time setting
                return CapStorage.NO_CAP;
            }

            // Example: with an interval of 30000 ms, a last load 10000 ms ago gives 3, while one
            // 40000 ms ago gives NO_CAP.
            if (sinceLastLoad < placementBean.getPacingInterval()) {
                return 3;
            }
        }

        return CapStorage.NO_CAP;
    }

    public static int getAdItemStatus(String sessionId, AdBean adBean) {

        if (adBean == null) {
            return 3;
        }

        int adStatus = CapStorage.getInstance(SdkSettings.getInstance().getContext()).getPacingStatus(String.valueOf(adBean.getAdType()), adBean.getUnitId(), String.valueOf(adBean.getPosition()), adBean.getPacingInterval());
        if (adStatus != CapStorage.NO_CAP) {
            return adStatus;
        }

        if (!SdkSettings.getInstance().isCapDisabled()) {
            if (adBean.getPacingInterval() == -1L) { // exist, no pacing
                return CapStorage.NO_CAP;
            }

            // The key combines session id and unit id, e.g. "pacing_s1_u2", unlike the placement
            // key, which uses the placement id alone.
            long lastLoadTime = PrefsUtil.getLong(SdkSettings.getInstance().getContext(), "anythink_sdk", "pacing_" + sessionId + "_" + adBean.getUnitId(), 0L);

            long sinceLastLoad = System.currentTimeMillis() - lastLoadTime;

            if (sinceLastLoad < 0L) { // Incorrect time setting
                return CapStorage.NO_CAP;
            }

            if (sinceLastLoad < adBean.getPacingInterval()) {
                return 3;
            }
        }
        return CapStorage.NO_CAP;
    }
}
