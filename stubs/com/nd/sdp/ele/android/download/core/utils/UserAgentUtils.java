package com.nd.sdp.ele.android.download.core.utils;

import android.content.Context;

/**
 * Stand-in (maker's e-learning download library): the user agent downloads are made with.
 */
public class UserAgentUtils {
    public static String get(Context context) {
        return context.getPackageName() + " " + System.getProperty("http.agent", "Android");
    }
}
