/*
 * Holds one shared, lazily created list of Activity objects; getInstance is synchronized, so
 * concurrent first calls still create only one instance.
 */
package app.sport.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    public static ActivityStack instance;
    public List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

}
