package utils;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in (maker's usage statistics): events, pages and sessions go to the log; nothing is sent.
 */
public class EventAspect {
    private static final String TAG = "EventAspect";

    public static void statisticsEvent(Context context, String eventId, Map<String, String> params) {
        Log.d(TAG, "event " + eventId + " " + params);
    }

    public static void beginSession(Context context) {
        Log.d(TAG, "session begin");
    }

    public static void endSession(Context context) {
        Log.d(TAG, "session end");
    }

    public static void startPage(Context context, String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void endPage(Context context, String page) {
        Log.d(TAG, "page end " + page);
    }
}
