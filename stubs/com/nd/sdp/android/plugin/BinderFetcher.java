package com.nd.sdp.android.plugin;

import android.content.Context;

import com.nd.sdp.android.plugin.capability.IFetchBinderCallback;
import com.nd.sdp.android.plugin.pinfo.BinderInfo;

/**
 * Stand-in (maker's dynamic plugin loader): downloads and loads plugins at run time there. No
 * plugin can be loaded here, so every fetch fails.
 */
public class BinderFetcher {

    public static void fetchBinder(Context context, BinderInfo info, IFetchBinderCallback callback) {
        callback.onFailed(new IllegalStateException("plugin not available: " + info.pluginName));
    }
}
