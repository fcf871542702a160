/*
 * Runnable that carries everything one engine load needs: the service, Android context, creation
 * parameters, listener and caller labels for logging. run passes the context and parameters to the
 * service's core and wraps this task in an EngineLoadCallback, so the callback reads the listener,
 * service and labels back from it.
 */
package com.lanvatia.core;

import android.content.Context;

import com.lanvatia.cube.param.CoreCreateParam;

/**
 * @file com/lanvatia/core/EngineLoadTask.java
 * @brief engine load task.
 */
class EngineLoadTask implements Runnable {

    final CoreService service;
    final Context context;
    final CoreCreateParam param;
    final OnCreateProcessListener createListener;
    final String className;
    final String methodName;
    final String fileName;

    EngineLoadTask(CoreService service, Context context, CoreCreateParam param,
                   OnCreateProcessListener createListener, String className, String methodName, String fileName) {
        this.service = service;
        this.context = context;
        this.param = param;
        this.createListener = createListener;
        this.className = className;
        this.methodName = methodName;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        service.core.load(context, param, new EngineLoadCallback(this));
    }

}
