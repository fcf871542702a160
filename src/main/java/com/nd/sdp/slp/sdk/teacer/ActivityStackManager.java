/*
 * Keeps a process-wide list of weak references to open activities, so they can be finished
 * together without the list keeping them alive. putActivity registers an activity once, and
 * pullActivity removes its entry. closeActivities finishes every activity still reachable and then
 * empties the list. The state is a single static ArrayList shared by all three methods, with no
 * synchronization.
 */
package com.nd.sdp.slp.sdk.teacer;

import android.app.Activity;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityStackManager {
    public static final String TAG = ActivityStackManager.class.getSimpleName();
    /**
     * Weak references let listed activities be garbage collected. Entries whose referent is gone
     * are skipped by every method and are only dropped when closeActivities clears the list.
     */
    private static List<WeakReference<Activity>> activityList = new ArrayList<WeakReference<Activity>>();

    public ActivityStackManager() {
    }

    /**
     * 放入Activity管理
     *
     * @param activity
     */
    public static void putActivity(Activity activity) {
        if (null != activity) {
            try {
                // Duplicates are detected with equals against live referents only, so a collected
                // entry never blocks a new registration.
                for (WeakReference<Activity> wrf : activityList) {
                    if (null != wrf) {
                        Activity activity_T = wrf.get();
                        if (null != activity_T) {
                            if (activity_T.equals(activity)) {
                                return;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG,e.getMessage());
            }
            activityList.add(new WeakReference<Activity>(activity));
        }
    }

    /**
     * 依次关闭所有activity
     */
    public static void closeActivities() {
        try {
            for (WeakReference<Activity> wrf : activityList) {
                if (null != wrf) {
                    Activity activity_T = wrf.get();
                    if (null != activity_T) {
                        activity_T.finish();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG,e.getMessage());
        }
        // Cleared after the loop, so entries whose activity was already collected are discarded as
        // well.
        activityList.clear();
    }

    /**
     * 从Activity管理中拉出
     *
     * @param activity
     */
    public static void pullActivity(Activity activity) {
        if (null != activity) {
            try {
                for (WeakReference<Activity> wrf : activityList) {
                    if (null != wrf) {
                        Activity activity_T = wrf.get();
                        if (null != activity_T) {
                            if (activity_T.equals(activity)) {
                                // Removing inside the for-each works only because the method
                                // returns at once, before the iterator advances again.
                                activityList.remove(wrf);
                                wrf.clear();
                                return;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG,e.getMessage());
            }
        }
    }
}
