package com.nd.ele.android.exp.data.util;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (maker's e-learning exam player): measures how long a named step takes, into the log.
 */
public class ConsumeUtils {
    private static final Map<String, Long> STARTS = new HashMap<String, Long>();

    public static synchronized void iStart(String key) {
        STARTS.put(key, SystemClock.elapsedRealtime());
    }

    public static synchronized void iEnd(String key) {
        Long start = STARTS.remove(key);
        if (start != null) {
            Log.i("Consume", key + " " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
