package com.nd.schoollife.common.util;

import android.content.Context;

import utils.EventAspect;

/** Stand-in (maker's schoollife/forum UI): usage statistics (to the statistics stand-in). */
public class EventStatHelper {
    private static final EventStatHelper INSTANCE = new EventStatHelper();

    public static EventStatHelper getInstance() {
        return INSTANCE;
    }

    public void onEvent(Context context, String eventId) {
        EventAspect.statisticsEvent(context, eventId, null);
    }
}
