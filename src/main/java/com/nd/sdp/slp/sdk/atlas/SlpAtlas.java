/*
 * Packs event data into MapScriptable payloads and fires each through AppFactory's event interface
 * under the one name appfactory_data_analytics_event. Resume and pause send only an operate_name,
 * while login and platform-function events go through customEvent, which adds an event id and a
 * String property map.
 */
package com.nd.sdp.slp.sdk.atlas;

import android.content.Context;

import com.nd.sdp.slp.common.utils.ScreenUtil;
import com.nd.sdp.slp.sdk.atlas.event.UserLoginEvent;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import java.util.HashMap;
import java.util.Map;

public class SlpAtlas {
    private SlpAtlas() {
    }

    private static void triggerEvent(Context context, MapScriptable param) {
        AppFactory.instance().getIApfEvent().triggerEvent(context, "appfactory_data_analytics_event", param);
    }

    /**
     * The caller's map goes in unchanged under operate_param_map, and operate_name is always
     * onEventValue.
     */
    @SuppressWarnings("unchecked")
    private static void customEvent(Context context, String event, Map paramMap) {
        MapScriptable<String, Object> map = new MapScriptable<>();
        map.put("operate_name", "onEventValue");
        map.put("operate_param", event);
        map.put("operate_param_map", paramMap);
        triggerEvent(context, map);
    }

    public static void onResumeEvent(Context context) {
        MapScriptable map = new MapScriptable();
        map.put("operate_name", "onResume");
        triggerEvent(context, map);
    }

    public static void onPauseEvent(Context context) {
        MapScriptable map = new MapScriptable();
        map.put("operate_name", "onPause");
        triggerEvent(context, map);

    }

    public static void userLoginEvent(Context context, UserLoginEvent.UserRole userRole) {
        Map<String, String> propMap = new HashMap<>();
        propMap.put("user_role", userRole.getUserRole());
        // device_type is Pad when ScreenUtil.isPad says so, else Phone.
        if (ScreenUtil.isPad(context)) {
            propMap.put("device_type", "Pad");
        } else {
            propMap.put("device_type", "Phone");
        }
        customEvent(context, "user_login", propMap);
    }

    /**
     * Index 0 is the event id, index 1 the property key and index 2 its value, so
     * {event_fun_teacher, prop_menu, v} becomes event event_fun_teacher with {prop_menu=v}; a null
     * array or any other length sends nothing.
     */
    public static void platformFunctionEvent(Context context, String eventEntity[]) {
        if ((eventEntity == null) || (eventEntity.length != 3)) {
            return;
        }
        Map<String, String> propMap = new HashMap<>();
        propMap.put(eventEntity[1], eventEntity[2]);
        customEvent(context, eventEntity[0], propMap);
    }

}
