package com.nd.sdp.android.accesscfg;

/**
 * Stand-in (maker's access configuration service): decides whether the user may use a
 * component's option. The service is not here, so access is never granted.
 */
public class AccessController {

    public interface ICanAccessCallback {
        void onSuccess(boolean can);

        void onFailed(Throwable throwable);
    }

    public static void identfyPermission(ICanAccessCallback callback) {
        callback.onSuccess(false);
    }
}
