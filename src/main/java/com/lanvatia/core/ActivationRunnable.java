/*
 * Deferred activation request: when executed, on whatever thread runs it, it hands the stored
 * context and callback to the service's coreHandler.accessActivation.
 */
package com.lanvatia.core;

import android.content.Context;

class ActivationRunnable implements Runnable {
    final CoreService service;
    final Context context;
    final ActivationCallback callback;

    ActivationRunnable(CoreService service, Context context, ActivationCallback callback) {
        this.service = service;
        this.context = context;
        this.callback = callback;
    }

    public void run() {
        service.coreHandler.accessActivation(context, callback);
    }

}
