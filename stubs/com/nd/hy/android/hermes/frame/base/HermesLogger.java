package com.nd.hy.android.hermes.frame.base;

import android.util.Log;

/**
 * Stand-in (maker's e-learning frame): its log, by level.
 */
public enum HermesLogger {
    D(Log.DEBUG), E(Log.ERROR);

    private final int priority;

    HermesLogger(int priority) {
        this.priority = priority;
    }

    public void print(String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }

    public void print(Throwable throwable) {
        Log.println(priority, "Hermes", Log.getStackTraceString(throwable));
    }
}
