/*
 * Carries the app key and secret key, copied from the AIConfig singleton when constructed, and
 * serializes them as a key block.
 */
package com.lanvatia.cube.pattern;

import com.lanvatia.AIConfig;
import com.lanvatia.cube.util.a;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {
 ```js
     "key": {
    "appKey": "调试KEY",
    "secretKey": "调试secretKey"
    }
 ```
 ClassName: Key
 */
public class Key {

    static final String TAG = "Key";

    private String appKey;

    private String secretKey;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }


    private AIConfig mConfig;

    private AIConfig getConfig() {
        if (mConfig == null) {
            mConfig = AIConfig.getInstance();
        }
        return mConfig;
    }

    /**
     * Keys are read once here; later AIConfig changes are not seen unless the setters are called.
     */
    public Key() {
        setAppKey(getConfig().getAppKey());
        setSecretKey(getConfig().getSecretKey());
    }


    public JSONObject toJsonObject() throws JSONException {
        final JSONObject keyJsonObject = new JSONObject();
        // A null key raises JSONException only when a.p() returns true. Otherwise put with a null
        // value leaves that key out of the object.
        if (a.p() && getAppKey() == null) {
            throw new JSONException("appkey null.");
        }
        keyJsonObject.put("appKey", getAppKey());
        if (a.p() &&getSecretKey() == null) {
            throw new JSONException("secretKey null.");
        }
        keyJsonObject.put("secretKey", getSecretKey());
        return keyJsonObject;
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
