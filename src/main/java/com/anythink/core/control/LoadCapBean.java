package com.anythink.core.control;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads counted in the cap window that began at startTime; stored as the JSON text toString() gives.
 */
public class LoadCapBean {
    public long startTime;
    public int loadCount;

    /** Text that is not such JSON leaves the values as they were. */
    public void parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // Both values are read before either is set, so a missing key leaves both unchanged.
            long start = object.getLong("startTime");
            loadCount = object.getInt("loadCount");
            startTime = start;
        } catch (JSONException ignored) {
        }
    }

    @Override
    public String toString() {
        // Uses the same keys parse reads: startTime 5 and loadCount 2 give
        // {"startTime":5,"loadCount":2}.
        return "{\"startTime\":" + startTime + ",\"loadCount\":" + loadCount + "}";
    }
}
