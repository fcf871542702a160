package com.lanvatia;

import android.content.Context;
import android.util.Log;

import com.lanvatia.core.CoreType;
import com.lanvatia.core.Engine;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Stand-in (the native speech-evaluation engine behind AIEngineProxy, a device library that cannot
 * be had). The library creates an engine only under its licence: a provision file that it verifies,
 * with the app key and secret key; activation asks the licence service. This stand-in verifies no
 * provision and reaches no licence service: it creates no engine (the Engine it returns has no
 * handle), every call on such an engine fails, and every activation is refused. Each refusal is
 * written to the log under the tag "AIEngine".
 */
public class AIEngineProxy {
    public static final int AIENGINE_MESSAGE_TYPE_JSON = 1;
    public static final int AIENGINE_MESSAGE_TYPE_BIN = 2;
    private static final String TAG = "AIEngine";

    public static Engine aiengineNew(String cfg, Context context, boolean isOnline, boolean isVad, CoreType[] coreTypes) {
        String reason;
        try {
            JSONObject json = new JSONObject(cfg);
            String provision = json.optString("provision", "");
            if (json.optString("appKey", "").isEmpty() || json.optString("secretKey", "").isEmpty()) {
                reason = "app key or secret key missing";
            } else if (provision.isEmpty() || !new File(provision).isFile()) {
                reason = "provision file not found: " + provision;
            } else {
                reason = "provision not verified: " + provision;
            }
        } catch (JSONException e) {
            reason = "bad config: " + e.getMessage();
        }
        Log.w(TAG, "aiengine_new refused (" + reason + "), cfg " + cfg);
        return new Engine(0, isOnline, isVad, coreTypes);
    }

    public static int aiengineDelete(Engine engine) {
        return engine.isValid() ? refuse("aiengine_delete") : 0;
    }

    public static int aiengineStart(Engine engine, String param, byte[] id, AIEngine.aiengine_callback callback) {
        return refuse("aiengine_start");
    }

    public static int aiengineFeed(Engine engine, byte[] data, int size) {
        return refuse("aiengine_feed");
    }

    public static int aiengineStop(Engine engine) {
        return refuse("aiengine_stop");
    }

    public static int aiengineCancel(Engine engine) {
        return refuse("aiengine_cancel");
    }

    public static int aiengineActivate(Context context, String request) {
        Log.w(TAG, "activation refused, request " + request);
        return -1;
    }

    private static int refuse(String call) {
        Log.w(TAG, call + " refused: no engine");
        return -1;
    }
}
