package com.nd.sdp.android.plugin.capability;

import android.os.IBinder;

/**
 * Stand-in (maker's dynamic plugin loader): told the binder of a plugin, or why there is none.
 */
public interface IFetchBinderCallback {
    void onFailed(Exception e);

    void onSuccess(IBinder binder);
}
