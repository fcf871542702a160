package utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (maker's social utilities): the open social screens, so that they can all be closed
 * at once (on logout).
 */
public class StackManager {
    private static final List<Activity> ACTIVITIES = new ArrayList<Activity>();

    public static synchronized void addActivity(Activity activity) {
        ACTIVITIES.add(activity);
    }

    public static synchronized void removeActivity(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    public static synchronized void closeActivities() {
        for (Activity activity : new ArrayList<Activity>(ACTIVITIES)) {
            activity.finish();
        }
        ACTIVITIES.clear();
    }
}
