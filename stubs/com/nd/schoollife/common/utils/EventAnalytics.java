package com.nd.schoollife.common.utils;

import android.content.Context;

import utils.EventAspect;

/** Stand-in (maker's schoollife/forum UI): usage statistics (to the statistics stand-in). */
public class EventAnalytics {
    private static final EventAnalytics INSTANCE = new EventAnalytics();

    public static EventAnalytics getInstance() {
        return INSTANCE;
    }

    public void onEvent(Context context, String eventId) {
        EventAspect.statisticsEvent(context, eventId, null);
    }
}
