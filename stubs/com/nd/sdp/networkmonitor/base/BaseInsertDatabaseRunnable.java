package com.nd.sdp.networkmonitor.base;

import android.content.Context;

/**
 * Stand-in (maker's network monitor): a record saved off the main thread.
 */
public abstract class BaseInsertDatabaseRunnable implements Runnable {
    protected final Context context;

    public BaseInsertDatabaseRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        doSave();
    }

    protected abstract void doSave();
}
