/*
 * Builds the app block of a request configuration around one user id, resolved from the AIConfig
 * singleton when constructed. toJsonObject emits it as {"userId": ...}.
 */
package com.lanvatia.cube.pattern;

import com.lanvatia.AIConfig;
import com.lanvatia.core.CoreService;
import com.lanvatia.cube.crash.IllegalUserIdException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {
 ```js
    "app": {
    "userId":"user_id"
    }
    }
 ```
 ClassName: App
 */
public class App {


    private String userId;

    private AIConfig mConfig;

    private AIConfig getConfig () {
        if (mConfig == null) {
            mConfig = AIConfig.getInstance();
        }
        return mConfig;
    }

    public App(boolean isOnline) {
        final String userId = getConfig().getUserId();
        // Online mode uses the configured id, or the device id from CoreService when that is null
        // or empty.
        if (isOnline) { //在线模式: 未配置userId时使用设备ID
            if (userId == null || "".equals(userId)) {
                setUserId(CoreService.getInstance().getDeviceId(null));
            } else {
                setUserId(userId);
            }
        } else { //离线模式
            // Offline mode has no device-id fallback, so a missing id aborts construction.
            if (userId == null || "".equals(userId)) {
                throw new IllegalUserIdException();
            } else {
                setUserId(userId);
            }
        }
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        // Null or empty input becomes "android_sdk", so getUserId never returns null or empty,
        // even when the device id is null.
        this.userId = userId == null || "".equals(userId) ? "android_sdk" : userId;
    }

    public JSONObject toJsonObject() throws JSONException {
        final JSONObject appJsonObject = new JSONObject();
        appJsonObject.put("userId", getUserId());
        return appJsonObject;
    }

    @Override
    public String toString() {
        String ret = null;
        try {
            ret = toJsonObject().toString();
        } catch (Exception e) {
            ret = super.toString();
        }
        return ret;
    }
}
