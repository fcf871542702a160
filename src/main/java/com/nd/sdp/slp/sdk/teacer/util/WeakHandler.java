/*
 * Handler bound to the main looper, so its messages and posted work always run on the main thread.
 */
package com.nd.sdp.slp.sdk.teacer.util;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler of the main thread for delayed work that a dialog posts and takes back.
 */
public class WeakHandler extends Handler {

    public WeakHandler() {
        super(Looper.getMainLooper());
    }
}
