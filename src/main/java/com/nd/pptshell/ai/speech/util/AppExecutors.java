/*
 * Process-wide singleton exposing an Executor that posts each Runnable to a Handler on the main
 * Looper. Tasks therefore run later on the main thread, in post order, and never inline, even when
 * submitted from the main thread.
 */
package com.nd.pptshell.ai.speech.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * 回调所用的执行器：主线程
 */
public class AppExecutors {
    private static final AppExecutors INSTANCE = new AppExecutors();

    private final Executor mMainThread = new Executor() {
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mHandler.post(command);
        }
    };

    public static AppExecutors getExecutors() {
        return INSTANCE;
    }

    public Executor mainThread() {
        return mMainThread;
    }
}
