package com.nd.smartcan.appfactory.appfactoryContextWrapper;

import android.content.Context;

/**
 * Stand-in (app-factory host): the context an event reaches a component with, and its name.
 */
public class SmcContext {
    private final Context context;
    private final String eventName;

    public SmcContext(Context context, String eventName) {
        this.context = context;
        this.eventName = eventName;
    }

    public Context getContext() {
        return context;
    }

    public String getEventName() {
        return eventName;
    }
}
