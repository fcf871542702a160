/*
 * Runs runnables on the main thread after a delay and lets them be removed again through one
 * Handler.
 */
package com.nd.android.slp.teacher.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A main-thread handler whose posted runnables can be removed again.
 */
public class WeakHandler {

    /**
     * Bound to the main looper, so runnables run on the UI thread whichever thread posts them;
     * each stays held by the queue until it runs or is removed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return mHandler.postDelayed(runnable, delayMillis);
    }

    public void removeCallbacks(Runnable runnable) {
        mHandler.removeCallbacks(runnable);
    }
}
