/*
 * Exercises placement load caps and pacing against the in-memory records of LoadCapManager and
 * CapStorage and against shared preferences. In the assertions below a capped placement gives 8, a
 * paced one gives 3, and anything else gives NO_CAP. PlacementBean takes an id, a load count, a
 * window in milliseconds and a pacing interval, and a negative interval never paces. Instead of
 * waiting, the tests move stored start and last-load times back by 60001 ms, just past a 60000 ms
 * window.
 */
package com.anythink.core.control;

import static com.anythink.core.control.CapStorage.NO_CAP;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.anythink.core.common.config.SdkSettings;
import com.anythink.core.common.entity.CapRecord;
import com.anythink.core.placement.PlacementBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CapControlTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final LoadCapManager manager = new LoadCapManager();

    @Before
    public void setUp() {
        // Runs before each test so the settings singleton has the application context before any
        // manager is used.
        SdkSettings.getInstance().init(app);
    }

    @Test
    public void placementIsCappedAtItsCountWithinTheWindowOnly() {
        PlacementBean p = new PlacementBean("p1", 2, 60000L, -1L);
        LoadCapManager.recordPlacementLoad(app, "s1", p);
        // A single recorded load is still below the count of 2.
        assertEquals(NO_CAP, manager.checkPlacementLoadCap(app, "s1", p));
        // one recorded load plus one saved in preferences reach the count
        LoadCapManager.saveLoadCapInfo(app, 2, 60000L, "anythink_placement_load", "s1", manager.placementLoadCaps);
        assertEquals(8, manager.checkPlacementLoadCap(app, "s1", p));
        // Moving the manager's window start back by 60001 ms puts it 1 ms past the 60000 ms
        // window, so the saved count stops capping.
        manager.placementLoadCaps.get("s1").startTime -= 60001L;
        assertEquals(NO_CAP, manager.checkPlacementLoadCap(app, "s1", p));
        LoadCapManager.recordPlacementLoad(app, "s1", p);
        assertEquals(8, manager.checkPlacementLoadCap(app, "s1", p));
        // CapStorage keeps its own record for each key, apart from the manager's map. Moving both
        // its start and last-load times past the window lifts the cap.
        CapRecord record = CapStorage.getInstance(app).placementRecords.get("s1");
        record.startTime -= 60001L;
        record.lastLoadTime -= 60001L;
        assertEquals(NO_CAP, manager.checkPlacementLoadCap(app, "s1", p));
    }

    @Test
    public void zeroCountOrWindowNeverCaps() {
        // Three rounds of recording and saving would pass a count of 2 in a real window, yet each
        // check below passes either a zero count or a zero window and gets NO_CAP.
        for (int i = 0; i < 3; i++) {
            LoadCapManager.recordPlacementLoad(app, "s2", new PlacementBean("p2", 0, 0L, -1L));
            LoadCapManager.saveLoadCapInfo(app, 2, 60000L, "anythink_placement_load", "s2", manager.placementLoadCaps);
        }
        assertEquals(NO_CAP, manager.checkPlacementLoadCap(app, "s2", new PlacementBean("p2", 0, 60000L, -1L)));
        assertEquals(NO_CAP, manager.checkPlacementLoadCap(app, "s2", new PlacementBean("p2", 2, 0L, -1L)));
    }

    @Test
    public void placementIsPacedWithinTheIntervalOnly() {
        // Writes a pacing timestamp 2 s in the past under the key pacing_ followed by the
        // placement id.
        app.getSharedPreferences("anythink_sdk", 0).edit().putLong("pacing_p3", System.currentTimeMillis() - 2000L).commit();
        // The last load was 2 s ago, so a 5 s interval is still running and gives 3, while a 1 s
        // interval has passed and -1 turns pacing off.
        assertEquals(3, PacingManager.getPlacementAdStatus("p3", new PlacementBean("p3", 0, 0L, 5000L)));
        assertEquals(NO_CAP, PacingManager.getPlacementAdStatus("p3", new PlacementBean("p3", 0, 0L, 1000L)));
        assertEquals(NO_CAP, PacingManager.getPlacementAdStatus("p3", new PlacementBean("p3", 0, 0L, -1L)));
        // recordPlacementLoad also stamps the pacing time under the placement id p4, not under the
        // key s4, so p4 is paced with no preference written by hand.
        LoadCapManager.recordPlacementLoad(app, "s4", new PlacementBean("p4", 0, 0L, 5000L));
        assertEquals(3, PacingManager.getPlacementAdStatus("p4", new PlacementBean("p4", 0, 0L, 5000L)));
        assertEquals(NO_CAP, PacingManager.getPlacementAdStatus("p4", new PlacementBean("p4", 0, 0L, -1L)));
    }
}
