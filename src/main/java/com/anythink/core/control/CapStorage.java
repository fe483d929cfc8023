package com.anythink.core.control;

import android.content.Context;

import com.anythink.core.common.entity.AdBean;
import com.anythink.core.common.entity.AdResult;
import com.anythink.core.common.entity.CapRecord;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Load records kept in memory per placement session, per placement and per ad unit, and the load
 * cap and pacing checks over them. Checks answer NO_CAP when nothing caps or paces.
 */
public class CapStorage {
    public static final int NO_CAP = -1;
    private static volatile CapStorage instance;

    // Placement loads by session id (LoadCapManager.isAdInLoadCapping reads them with adType 0)
    public final ConcurrentHashMap<String, CapRecord> placementRecords = new ConcurrentHashMap<>();
    // Ad unit loads by unit id (read with adType 1)
    public final ConcurrentHashMap<String, CapRecord> unitRecords = new ConcurrentHashMap<>();
    // Placement loads by placement id, for the load count and pacing
    private final ConcurrentHashMap<String, CapRecord> placementLoads = new ConcurrentHashMap<>();
    // Ad unit status noted by updateAdRecord, by unit id
    private final ConcurrentHashMap<String, AdResult> adResults = new ConcurrentHashMap<>();

    /**
     * Double-checked locking creates only one instance. Because instance is volatile, other
     * threads see it fully built.
     */
    public static CapStorage getInstance(Context context) {
        if (instance == null) {
            synchronized (CapStorage.class) {
                if (instance == null) {
                    instance = new CapStorage();
                }
            }
        }
        return instance;
    }

    /** 8 when the session has loaded loadCapCount times in the current window. */
    public int getPlacementCapCount(int loadCapCount, long loadCapWindow, String sessionId) {
        return capStatus(find(placementRecords, sessionId), loadCapCount, loadCapWindow, 8);
    }

    /** 18 when the unit has loaded loadCapCount times in the current window. */
    public int getAdLoadCount(int loadCapCount, long loadCapWindow, int adType, String unitId, String position) {
        // adType and position play no part; unit records are keyed by unit id only.
        return capStatus(find(unitRecords, unitId), loadCapCount, loadCapWindow, 18);
    }

    public int getPlacementCount(String placementId) {
        CapRecord record = find(placementLoads, placementId);
        // Also gives NO_CAP (-1) for a null placementId or one with no loads yet.
        return record == null ? NO_CAP : record.count;
    }

    /** 3 while the placement's last load is less than pacingInterval ago. */
    public int getPlacementPacingStatus(String placementId, String beanPlacementId, long pacingInterval) {
        // Looks up beanPlacementId; placementId plays no part.
        return paceStatus(find(placementLoads, beanPlacementId), pacingInterval);
    }

    /** 3 while the unit's last load is less than pacingInterval ago. */
    public int getPacingStatus(String adType, String unitId, String position, long pacingInterval) {
        // Looks up unitId only; adType and position play no part.
        return paceStatus(find(unitRecords, unitId), pacingInterval);
    }

    /**
     * A single load counts for both the session and the placement. A null id skips that record,
     * and loadCapCount plays no part.
     */
    public void savePlacementLoad(int loadCapCount, long loadCapWindow, String sessionId, String placementId) {
        save(placementRecords, sessionId, loadCapWindow);
        save(placementLoads, placementId, loadCapWindow);
    }

    public void saveAdLoad(int loadCapCount, long loadCapWindow, int adType, String unitId, String position) {
        save(unitRecords, unitId, loadCapWindow);
    }

    public AdResult getAdResult(AdBean adBean) {
        // Null for a unit without an id or with nothing noted.
        return adBean.getUnitId() == null ? null : adResults.get(adBean.getUnitId());
    }

    /**
     * Takes a snapshot of the count and cap status as of now. Later loads do not refresh it until
     * this is called again.
     */
    public void updateAdRecord(AdBean adBean) {
        CapRecord record = find(unitRecords, adBean.getUnitId());
        if (record != null) {
            adResults.put(adBean.getUnitId(), new AdResult(record.count, getAdLoadCount(adBean.getLoadCapCount(),
                    adBean.getLoadCapWindow(), adBean.getAdType(), adBean.getUnitId(), String.valueOf(adBean.getPosition()))));
        }
    }

    /** Drops the noted status; the loads stay counted. */
    public void removeAdRecord(AdBean adBean) {
        if (adBean.getUnitId() != null) {
            adResults.remove(adBean.getUnitId());
        }
    }

    /** Drops the unit's loads and its noted status. */
    public void resetAdRecord(AdBean adBean) {
        if (adBean.getUnitId() != null) {
            unitRecords.remove(adBean.getUnitId());
            adResults.remove(adBean.getUnitId());
        }
    }

    private static CapRecord find(ConcurrentHashMap<String, CapRecord> records, String key) {
        return key == null ? null : records.get(key);
    }

    // A count or window of 0 or less never caps.
    private static int capStatus(CapRecord record, int loadCapCount, long loadCapWindow, int cappedStatus) {
        if (record == null || loadCapCount <= 0 || loadCapWindow <= 0) {
            return NO_CAP;
        }
        // An elapsed time equal to the window still counts as inside it, just as save starts a new
        // window only once the window is passed.
        boolean inWindow = System.currentTimeMillis() - record.startTime <= loadCapWindow;
        // Once the window has passed, nothing is capped even with a high count, because the count
        // resets only on the next save.
        return inWindow && record.count >= loadCapCount ? cappedStatus : NO_CAP;
    }

    // An interval of 0 or less (-1: no pacing) never paces.
    private static int paceStatus(CapRecord record, long pacingInterval) {
        if (record == null || pacingInterval <= 0) {
            return NO_CAP;
        }
        long elapsed = System.currentTimeMillis() - record.lastLoadTime;
        // A negative elapsed time (clock set back) never paces. Example: with an interval of 30000
        // ms, a last load 10000 ms ago gives 3, and one 30000 ms ago gives NO_CAP.
        return elapsed >= 0 && elapsed < pacingInterval ? 3 : NO_CAP;
    }

    // A new window starts once the last one has passed; without a window the count keeps growing.
    private static void save(ConcurrentHashMap<String, CapRecord> records, String key, long loadCapWindow) {
        if (key == null) {
            return;
        }
        // computeIfAbsent makes one record per key even under races; the lock then keeps the count
        // and times consistent with each other.
        CapRecord record = records.computeIfAbsent(key, k -> new CapRecord());
        synchronized (record) {
            long now = System.currentTimeMillis();
            // Example: window 60000, start 1000, now 61001: 60001 > 60000, so the count restarts
            // at 0 and then becomes 1.
            if (loadCapWindow > 0 && now - record.startTime > loadCapWindow) {
                record.startTime = now;
                record.count = 0;
            }
            record.count++;
            record.lastLoadTime = now;
        }
    }
}
