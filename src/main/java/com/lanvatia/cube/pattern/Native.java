/*
 * Builds the native block of a request configuration from a list of NativeResource entries. Each
 * entry's directory and name are joined into an absolute path, which is checked for existence when
 * a.p() returns true. The path is stored under the entry's core type name, with an optional reslm
 * path beside it. Construction enables the block and logs the list.
 */
package com.lanvatia.cube.pattern;

import android.util.Log;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.NativeResource;
import com.lanvatia.cube.util.a;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {
 ```js
 "native": {
    "enable": 0,
    "dit": {
    "resDirPath": "/sdcard/cube-test/res/co_dit_zh_v2.b.08-d"
    },
    "spk": {
    "resDirPath": "/sdcard/cube-test/res/co_spk_32-d"
    },
    "dll": {
    "resDirPath": "/sdcard/cube-test/res/co_dll_file.b.01-d"
    }

    }
 ```
 ClassName: Native
 */
public class Native {


    static final String TAG = "Native";

    private boolean enable;

    private List<NativeResource> nativeResources;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public List<NativeResource> getNativeResources() {
        return nativeResources;
    }

    public void setNativeResources(List<NativeResource> nativeResources) {
        this.nativeResources = nativeResources;
    }


    public Native(List<NativeResource> nativeResources) {
        Log.d(TAG, "nativeResources->"+nativeResources);
        setEnable(true);
        setNativeResources(nativeResources);
    }


    /**
     * {
     * "enable": 0,
     * "dit": {
     * "resDirPath": "/sdcard/cube-test/res/co_dit_zh_v2.b.08-d"
     * },
     * }
     */
    public JSONObject toJsonObject() throws JSONException {
        JSONObject nativeJsonObject = new JSONObject();
        nativeJsonObject.put("enable", isEnable() ? 1 : 0);
        // A null or empty list yields an object holding only the enable flag.
        if (nativeResources != null && !nativeResources.isEmpty())
            for (NativeResource res : nativeResources) {

                final CoreType coreType = res.getCoreType();
                String resDirPath = res.getResDir();
                final String resDirName = res.getResName();

                final String lmResDirPath = res.getLmResDir();
                final String lmResDirName = res.getLmResName();

                File dir;
                // A missing core type is reported as JSONException only when a.p() is true.
                if (a.p() && coreType == null) {
                    throw new JSONException("CoreType undefined.");
                }
                // new File(parent, child) throws NullPointerException for a null resource name,
                // which becomes JSONException naming the core type. A null directory is accepted,
                // and the name is then treated as a path on its own.
                try {
                    dir = new File(resDirPath, resDirName);
                } catch (Exception e) {
                    throw new JSONException(coreType + " resource not exist!");
                }
                // Existence is checked only when a.p() is true; otherwise a missing directory
                // still gets its path written.
                if (a.p() && !dir.exists()) {
                    throw new JSONException("native resource of " + coreType + " not exist!");
                }
                Log.d(TAG, "coreType->"+coreType);

                JSONObject resJsonObject = new JSONObject();
                resJsonObject.put("resDirPath", dir.getAbsolutePath());
                // reslm is added only when both the LM directory and the LM name are set, and it
                // is put as a File rather than a String.
                if (lmResDirPath != null && lmResDirName != null) {
                    resJsonObject.put("reslm", new File(lmResDirPath, lmResDirName).getAbsoluteFile());
                }
                // Entries sharing a core type overwrite one another, so for two entries of the
                // same type only the later one remains.
                nativeJsonObject.put(coreType.toString(), resJsonObject);
            }
        return nativeJsonObject;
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
