package com.nd.module_im.common.helper.aop;

import android.util.Log;

/** Stand-in (maker's IM component): counts a use of a feature (here in the log). */
public class EventAspect {
    public static void triggerEvent(String eventId, String label) {
        Log.d("EventAspect", eventId + ": " + label);
    }
}
