/*
 * Handler bound to the main looper, so its messages and runnables run on the UI thread whichever
 * thread creates it.
 */
package com.nd.slp.exam.teacher.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A main-thread handler that keeps no reference to an outer object, so a pending delayed task
 * cannot leak the screen that posted it (callers remove their callbacks when they go).
 */
public class WeakHandler extends Handler {

    public WeakHandler() {
        super(Looper.getMainLooper());
    }
}
