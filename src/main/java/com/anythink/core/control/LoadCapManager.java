/*
 * Enforces load-frequency caps for placements and ad units before a load is attempted, and records
 * loads afterwards. Each check first asks CapStorage for a verdict. It falls back to its own
 * counting only when CapStorage returns NO_CAP and caps are not disabled in SdkSettings. The
 * fallback keeps a LoadCapBean per cap key in one of two in-memory maps, lazily filled from
 * preferences, and adds the CapRecord counts that CapStorage keeps for the same placement or unit.
 * saveLoadCapInfo and isAdInLoadCapping must use the same key from buildCapKey so that writes and
 * reads meet.
 */
package com.anythink.core.control;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.common.config.SdkSettings;
import com.anythink.core.common.entity.AdBean;
import com.anythink.core.common.entity.CapRecord;
import com.anythink.core.common.entity.AdResult;
import com.anythink.core.control.LoadCapBean;
import com.anythink.core.common.utils.PrefsUtil;
import com.anythink.core.placement.PlacementBean;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告加载次数控制
 */
public class LoadCapManager {
    public final String tag = LoadCapManager.class.getSimpleName();
    /**
     * Volatile together with the second null check inside the lock lets getInstance create at most
     * one instance when threads race on first use.
     */
    public static volatile LoadCapManager instance;

    public LoadCapManager() {
    }

    public static LoadCapManager getInstance() {
        if (instance == null) {
            synchronized (LoadCapManager.class) {
                if (instance == null) {
                    instance = new LoadCapManager();
                }
            }
        }

        return instance;
    }

    // key为 placementId_unitId
    public ConcurrentHashMap<String, LoadCapBean> unitLoadCaps = new ConcurrentHashMap<String, LoadCapBean>();

    // key为placementId
    public ConcurrentHashMap<String, LoadCapBean> placementLoadCaps = new ConcurrentHashMap<String, LoadCapBean>();

    /**
     * 检查placement的load cap
     */
    public final int checkPlacementLoadCap(Context context, String sessionId, PlacementBean finalPlacementBean) {
        // A null context or placement, or an empty session id, yields NO_CAP, so missing input
        // never blocks a load. A CapStorage result other than NO_CAP wins outright; otherwise the
        // fallback returns 8 when the placement is in capping.
        if (context != null && finalPlacementBean != null && !TextUtils.isEmpty(sessionId)) {
            //Check placement-level load cap
            int placementLoadCapCount = finalPlacementBean.getLoadCapCount();
            long placementLoadCapWindow = finalPlacementBean.getLoadCapWindow();
            int placementCapCount = CapStorage.getInstance(context).getPlacementCapCount(placementLoadCapCount, placementLoadCapWindow, sessionId);

            if (placementCapCount != CapStorage.NO_CAP) {
                return placementCapCount;
            }

            if (!SdkSettings.getInstance().isCapDisabled()) {
                // An empty unit id makes the key the session id alone, e.g. "s1", which is how
                // placementLoadCaps is keyed here.
                String capKey = buildCapKey(sessionId, "");
                // adType 0 here makes isAdInLoadCapping read placementRecords for sessionId.
                boolean inLoadCapping = isAdInLoadCapping(context, placementLoadCapCount, placementLoadCapWindow, "anythink_placement_load", capKey, placementLoadCaps, sessionId, 0);
                if (inLoadCapping) {
                    return 8;
                }
            }

            return CapStorage.NO_CAP;
        } else {
            return CapStorage.NO_CAP;
        }
    }

    /**
     * 检查 adBean 的load cap
     */
    public final int checkUnitLoadCap(Context context, AdBean adBean, String sessionId, int position) {
        // Follows the same order as the placement check: input guard, then the CapStorage verdict
        // keyed by ad type, unit id and position, then the fallback, which reports capping as 18
        // instead of 8.
        if (context == null || adBean == null || TextUtils.isEmpty(sessionId)) {
            return CapStorage.NO_CAP;
        }

        int adLoadCapCount = adBean.getLoadCapCount();
        long adLoadCapWindow = adBean.getLoadCapWindow();
        String unitId = adBean.getUnitId();
        String capKey = buildCapKey(sessionId, unitId);

        int adType = adBean.getAdType();

        // The position is passed as text, so position 3 becomes "3".
        int unitCapCount = CapStorage.getInstance(context).getAdLoadCount(adLoadCapCount, adLoadCapWindow, adType, unitId, String.valueOf(position));
        if (unitCapCount != CapStorage.NO_CAP) {
            return unitCapCount;
        }

        if (!SdkSettings.getInstance().isCapDisabled()) {
            // adType 1 here makes isAdInLoadCapping read unitRecords for unitId.
            boolean isNotAvailable = isAdInLoadCapping(context, adLoadCapCount, adLoadCapWindow, "anythink_placement_load", capKey, unitLoadCaps, unitId, 1);
            if (isNotAvailable) {
                return 18;
            }
        }
        return CapStorage.NO_CAP;
    }

    /**
     * Both a missing input and a CapStorage miss give NO_CAP, so callers cannot tell them apart.
     */
    public static int getPlacementLoadCount(Context context, String placementId) {
        if (context == null || TextUtils.isEmpty(placementId)) {
            return CapStorage.NO_CAP;
        }
        int count = CapStorage.getInstance(context).getPlacementCount(placementId);
        if (count != CapStorage.NO_CAP) {
            return count;
        }

        return CapStorage.NO_CAP;
    }

    public static AdResult getAdStatus(Context context, AdBean adBean) {
        if (context == null || adBean == null) {
            // Returns null rather than NO_CAP because the result is an AdResult object, not a
            // status code.
            return null;
        }
        AdResult adResult = CapStorage.getInstance(context).getAdResult(adBean);

        return adResult;
    }

    /**
     * Example: sessionId "s1" with unitId "u2" gives "s1_u2"; with a null or empty unitId the key
     * is just "s1".
     */
    public static String buildCapKey(String sessionId, String unitId) {
        String capKey;
        if (TextUtils.isEmpty(unitId)) {
            capKey = sessionId;
        } else {
            capKey = sessionId + "_" + unitId;
        }
        return capKey;
    }


    /**
     * Counts one load against capKey within a rolling window; a non-positive count or window
     * disables capping, so nothing is stored.
     */
    public static void saveLoadCapInfo(Context context, int loadCapCount, long loadCapWindow, String storeKey, String capKey,
                                       ConcurrentHashMap<String, LoadCapBean> loadCapBeanMap) {
        if (loadCapCount <= 0 || loadCapWindow <= 0 || loadCapBeanMap == null || TextUtils.isEmpty(capKey) || TextUtils.isEmpty(storeKey)) {
            return;
        }

        LoadCapBean adLoadCapBean = loadCapBeanMap.get(capKey);

        // On first use the bean is rebuilt from the string saved in preferences, or starts empty,
        // and is cached in the map so later calls skip the preference read.
        if (adLoadCapBean == null) {
            String loadCapMessage = PrefsUtil.getString(context, storeKey, capKey, "");
            adLoadCapBean = new LoadCapBean();
            if (!TextUtils.isEmpty(loadCapMessage)) {
                adLoadCapBean.parse(loadCapMessage);
            }
            loadCapBeanMap.put(capKey, adLoadCapBean);
        }

        // Example: window 60000 ms, startTime 1000, now 70000: 69000 exceeds the window, so the
        // window restarts at now and the count goes back to 0 before this load makes it 1.
        if (System.currentTimeMillis() - adLoadCapBean.startTime > loadCapWindow) { // 超过了loadCapWindow时间，重置
            adLoadCapBean.startTime = System.currentTimeMillis();
            adLoadCapBean.loadCount = 0;
        }

        // The incremented bean is written back under the same storeKey/capKey that
        // isAdInLoadCapping reads, so the two must keep matching keys.
        adLoadCapBean.loadCount++;

        PrefsUtil.putString(context, storeKey, capKey, adLoadCapBean.toString());
    }

    public static void recordAdLoad(Context context, AdBean adBean, String sessionId) {
        if (context == null || adBean == null || TextUtils.isEmpty(sessionId)) {
            return;
        }

        if (!TextUtils.isEmpty(sessionId)) {
            // The ad's existing record is removed first, then saveAdLoad below stores the new load
            // under type, unit id and position.
            CapStorage.getInstance(context).removeAdRecord(adBean);
        }

        int adLoadCapCount = adBean.getLoadCapCount();
        long adLoadCapWindow = adBean.getLoadCapWindow();
        String unitId = adBean.getUnitId();
        int adType = adBean.getAdType();
        int position = adBean.getPosition();
        CapStorage.getInstance(context).saveAdLoad(adLoadCapCount, adLoadCapWindow, adType, unitId, String.valueOf(position));
    }

    /**
     * Returns true only when the combined load count has reached loadCapCount and the bean's
     * window, started at startTime, is still open. As in saveLoadCapInfo, the bean is loaded from
     * preferences on first use and cached in the map.
     */
    public static boolean isAdInLoadCapping(Context context, int loadCapCount, long loadCapWindow, String storeKey, String capKey,
                                            ConcurrentHashMap<String, LoadCapBean> loadCapBeanMap, String adSourceId, int adType) {
        if (loadCapCount <= 0 || loadCapWindow <= 0 || loadCapBeanMap == null || TextUtils.isEmpty(capKey) || TextUtils.isEmpty(storeKey)) {
            return false;
        }

        LoadCapBean adLoadCapBean = loadCapBeanMap.get(capKey);


        if (adLoadCapBean == null) {
            adLoadCapBean = new LoadCapBean();
            String loadCapMessage = PrefsUtil.getString(context, storeKey, capKey, "");
            if (!TextUtils.isEmpty(loadCapMessage)) {
                adLoadCapBean.parse(loadCapMessage);
            }
            loadCapBeanMap.put(capKey, adLoadCapBean);
        }

        boolean isInCapping = false;
        int adLoadCapCount = adLoadCapBean.loadCount;
        long adLoadCapTime = adLoadCapBean.startTime;
        long currentTimeMillis = System.currentTimeMillis();

        // adType here only chooses which CapStorage record map is consulted: 0 reads
        // placementRecords, 1 reads unitRecords. Any other value adds no record counts.
        if (adType == 0) {
            // The record map is read through the context held by SdkSettings, not the context
            // passed in.
            ConcurrentHashMap<String, CapRecord> capRecordMap = CapStorage.getInstance(SdkSettings.getInstance().getContext()).placementRecords;
            if (capRecordMap != null && !TextUtils.isEmpty(adSourceId)) {
                CapRecord capRecord = capRecordMap.get(adSourceId);
                if (capRecord != null) {
                    // Record counts are added only when both the bean's window start and the
                    // record's last load lie within the window. Example: limit 5, bean count 3,
                    // record count 2, both recent: 5 >= 5, so the ad is capping.
                    if (currentTimeMillis - adLoadCapTime <= loadCapWindow && currentTimeMillis - capRecord.getLastLoadTime() <= loadCapWindow) {
                        adLoadCapCount = capRecord.count + adLoadCapCount;
                    }
                }
            }
        } else if (adType == 1) {
            ConcurrentHashMap<String, CapRecord> capRecordMap = CapStorage.getInstance(SdkSettings.getInstance().getContext()).unitRecords;
            if (capRecordMap != null && !TextUtils.isEmpty(adSourceId)) {
                CapRecord capRecord = capRecordMap.get(adSourceId);
                if (capRecord != null) {
                    if (currentTimeMillis - adLoadCapTime <= loadCapWindow && currentTimeMillis - capRecord.getLastLoadTime() <= loadCapWindow) {
                        adLoadCapCount = capRecord.count + adLoadCapCount;
                    }
                }
            }
        }

        if (adLoadCapCount >= loadCapCount) {
            // A count at or above the limit no longer caps once the window has passed; e.g. a
            // 60000 ms window with startTime 90000 ms ago gives false.
            if (System.currentTimeMillis() - adLoadCapTime <= loadCapWindow) {
                isInCapping = true;
            } else {
                isInCapping = false;
            }
        }

        return isInCapping;
    }

    /**
     * Resets rather than removes the ad's CapStorage record; removeAdLoadCap is the call that
     * removes it.
     */
    public static void clearAdLoadCap(Context context, AdBean adBean) {
        if (context == null || adBean == null) {
            return;
        }
        CapStorage.getInstance(context).resetAdRecord(adBean);
    }

    public static void updateAdCap(Context context, AdBean adBean, String sessionId) {
        if (context == null || adBean == null || TextUtils.isEmpty(sessionId)) {
            return;
        }

        // The session id is only checked for emptiness; the update itself is keyed by the ad bean
        // alone.
        CapStorage.getInstance(context).updateAdRecord(adBean);
    }


    public static void recordPlacementLoad(Context context, String sessionId, PlacementBean placementBean) {
        if (context == null || placementBean == null || TextUtils.isEmpty(sessionId)) {
            return;
        }

        int loadCapCount = placementBean.getLoadCapCount();
        long loadCapWindow = placementBean.getLoadCapWindow();
        // Stores the placement load under both the session id and the placement id, together with
        // the cap limits.
        CapStorage.getInstance(context).savePlacementLoad(loadCapCount, loadCapWindow, sessionId, placementBean.getPlacementId());
    }

    public static void removeAdLoadCap(Context context, AdBean adBean, String sessionId) {
        if (context == null || adBean == null || TextUtils.isEmpty(sessionId)) {
            return;
        }

        CapStorage.getInstance(context).removeAdRecord(adBean);
    }
}
