/*
 * Holds the profiling log settings, that is whether logging is on and where output goes. They are
 * taken from AIConfig's debug flag and log path when constructed and serialized as a prof block.
 */
package com.lanvatia.cube.pattern;

import com.lanvatia.AIConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {
 ```js
    "prof": {
    "enable": true,
    "output" :  "/sdcard/cube-test/log/test-.log"
    }
 ```
 ClassName: Prof
 */
public class Prof {


    private boolean enable;

    private String output;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String output) {
        this.output = output;
    }



    private AIConfig mConfig;

    private AIConfig getConfig () {
        if (mConfig == null) {
            mConfig = AIConfig.getInstance();
        }
        return mConfig;
    }

    public Prof() {
        // Values are read once here; later config changes need the setters.
        setEnable(getConfig().isDebugEnable());

        final String logPath = getConfig().getLogPath();
        setOutput(logPath);
    }


    public JSONObject toJsonObject() throws JSONException {
        final JSONObject profJsonObject = new JSONObject();
        profJsonObject.put("enable", isEnable() ? 1 : 0);
        // output is required and written only while enabled, so a disabled prof serializes to just
        // enable 0, even with a null path.
        if (isEnable()) {
            if (getOutput() == null) {
                throw new JSONException("log path not exist!");
            }
            profJsonObject.put("output",getOutput());
        }
        return profJsonObject;
    }
}
