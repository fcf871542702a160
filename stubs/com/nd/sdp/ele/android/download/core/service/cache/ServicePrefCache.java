package com.nd.sdp.ele.android.download.core.service.cache;

import android.content.Context;

import java.io.File;

/**
 * Stand-in (maker's e-learning download library): where downloads are saved: the app's external
 * files folder "download" (else its own files folder).
 */
public class ServicePrefCache {
    private final Context context;

    public ServicePrefCache(Context context) {
        this.context = context;
    }

    public String getRootDir() {
        File dir = context.getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
