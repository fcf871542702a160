/*
 * Runnable that re-launches through coreHandler.redoLaunch with the stored context, engine and
 * listener plus the service's last token id, which is read at run time. poll calls pollAssignment
 * on the service, logging the head assignment first in Android debug mode.
 */
package com.lanvatia.core;

import android.content.Context;
import android.util.Log;

import com.lanvatia.AIConfig;
import com.lanvatia.cube.Assignment;
import com.lanvatia.cube.AssignmentRunnable;

class RedoAssignmentRunnable extends AssignmentRunnable {
    final CoreService service;

    final Context context;
    final Engine engine;
    final OnLaunchProcessListener listener;

    /**
     * runnableEngine goes to the base class while engine is the one handed to redoLaunch, so the
     * two can differ.
     */
    RedoAssignmentRunnable(CoreService service, Assignment assignment, Engine runnableEngine, Context context, Engine engine, OnLaunchProcessListener listener) {
        super(assignment, runnableEngine);
        this.service = service;
        this.context = context;
        this.engine = engine;
        this.listener = listener;
    }

    public void run() {
        service.coreHandler.redoLaunch(context, engine, service.getLastTokenId(), listener);
    }


    @Override
    public void poll() {
        if (AIConfig.getInstance().isAndroidDebug()) {
            Log.d("CoreService", "finish redo assignment " + service.peekAssignment());
        }
        service.pollAssignment();
    }
}
