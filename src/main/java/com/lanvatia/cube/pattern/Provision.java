/*
 * Holds a provision file path read from AIConfig when constructed and serializes it as a single
 * provision entry. toString falls back to the default object string when serialization fails.
 */
package com.lanvatia.cube.pattern;

import com.lanvatia.AIConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {
 ```js
    "provision": "/sdcard/cube-test/provision/d-3RD-114.v-bugfix-umat.20161025.zip"
 ```
 ClassName: Provision
 */
public class Provision {

    private String provisionPath;


    public void setProvisionPath(String provision) {
        this.provisionPath = provision;
    }

    public String getProvisionPath() {
        return provisionPath;
    }

    private AIConfig mConfig;

    private AIConfig getConfig () {
        if (mConfig == null) {
            mConfig = AIConfig.getInstance();
        }
        return mConfig;
    }

    public Provision() {
        // The path is read once here; later config changes need setProvisionPath.
        final String provisionFile = getConfig().getProvisionFile();
        setProvisionPath(provisionFile);
    }



    public JSONObject toJsonObject() throws JSONException {
        final JSONObject provisionJsonObject = new JSONObject();
        // Only a null path throws; an empty string or a path to a missing file is still written.
        if (getProvisionPath() == null) {
            throw new JSONException("provision file not exist!");
        }
        provisionJsonObject.put("provision", getProvisionPath());
        return provisionJsonObject;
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
