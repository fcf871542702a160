package com.nd.smartcan.appfactory;

import android.content.Context;

import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

/**
 * Stand-in (app-factory host): events between components.
 */
public interface IApfEvent {
    void triggerEvent(Context context, String eventName, MapScriptable param);

    MapScriptable[] triggerEventSync(Context context, String eventName, MapScriptable param);

    void registerEvent(Context context, String eventName, String componentId, String handler, boolean sync);
}
