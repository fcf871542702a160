package com.nd.hy.android.commons.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in (maker's e-learning commons): runs call() in the background and gives its result, or
 * what it threw, to onSuccess / onThrowable on the main thread.
 */
public abstract class SafeAsyncTask<T> implements Callable<T> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void execute() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = call();
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                onSuccess(result);
                            } catch (Exception e) {
                                onThrowable(e);
                            }
                        }
                    });
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            onThrowable(e);
                        }
                    });
                }
            }
        });
    }

    protected void onSuccess(T result) throws Exception {
    }

    protected void onThrowable(Throwable t) throws RuntimeException {
    }
}
