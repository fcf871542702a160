package utils;

import android.util.Log;

/** Stand-in (maker's utilities): the log. */
public class LogUtils {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
