package nd.sdp.android.im.core.utils;

import android.util.Log;

/** Stand-in (maker's IM SDK): reports an unexpected state; here it goes to the log. */
public class CustomerLogReportUtils {
    public static void reportException(Throwable e) {
        Log.w("IMReport", e.getMessage(), e);
    }
}
