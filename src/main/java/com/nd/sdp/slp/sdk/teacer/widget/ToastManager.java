/*
 * Posts every request to the main looper, where the single shared instance cancels the toast it
 * last made before building and showing a short one.
 */
package com.nd.sdp.slp.sdk.teacer.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows short prompts on the main thread; a new prompt replaces the one still showing.
 */
public class ToastManager {
    private static final ToastManager INSTANCE = new ToastManager();
    /**
     * Read and written only on the main thread, inside the posted runnables.
     */
    private Toast mToast;

    public static ToastManager getInstance() {
        return INSTANCE;
    }

    public void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public void showToast(final Context context, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                }
                // Builds the toast from the application context rather than from the caller's
                // context.
                mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
                mToast.show();
            }
        });
    }
}
