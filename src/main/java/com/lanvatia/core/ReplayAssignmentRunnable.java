/*
 * Runnable that starts replay of a file. run logs a caller tag and calls coreHandler.replayStart
 * with the stored context, file and listener. poll logs the same tag at info level and then calls
 * pollAssignment on the service. Only the assignment is passed to the base constructor, so no
 * engine is attached here.
 */
package com.lanvatia.core;

import android.content.Context;
import android.util.Log;

import com.lanvatia.AIConfig;
import com.lanvatia.cube.Assignment;
import com.lanvatia.cube.AssignmentRunnable;
import com.lanvatia.cube.util.logger.CubeLogger;
import com.lanvatia.media.OnReplayListener;

import java.io.File;

class ReplayAssignmentRunnable extends AssignmentRunnable{
    final CoreService service;


    final File file;
    final Context context;
    final OnReplayListener listener;
    final String className;
    final String methodName;
    final String fileName;

    ReplayAssignmentRunnable(CoreService service, Assignment assignment, String className, String methodName, String fileName, Context context, File file, OnReplayListener listener) {
        super(assignment);
        this.service = service;
        this.className = className;
        this.methodName = methodName;
        this.fileName = fileName;
        this.context = context;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (AIConfig.getInstance().isAndroidDebug()) {
            Log.i("CoreService", "replay assignment runnable run");
        }
        StringBuilder builder = new StringBuilder();
        // The line number is taken when this executes, from the frame at service.medStackIndex of
        // the current thread. run and poll may therefore report different lines, even though both
        // reuse the class, method and file names given at construction.
        int lineNumber = Thread.currentThread().getStackTrace()[service.medStackIndex].getLineNumber();
        builder.append(className + "." + methodName).append("(" + fileName + ":" + lineNumber + ")");
        CubeLogger.debug(null, builder.append(" replay assignment runnable runing, assignment is " + this.getAssignment()).toString());
        service.coreHandler.replayStart(context, file, listener);
    }

    @Override
    public void poll() {
        if (AIConfig.getInstance().isAndroidDebug()) {
            Log.i("CoreService", "replay assignment runnable poll " + service.peekAssignment());
        }
        StringBuilder builder = new StringBuilder();
        int lineNumber = Thread.currentThread().getStackTrace()[service.medStackIndex].getLineNumber();
        builder.append(className + "." + methodName).append("(" + fileName + ":" + lineNumber + ")");
        // Unlike the platform log above, which needs the Android debug flag, this CubeLogger entry
        // is issued unconditionally; both are written before pollAssignment is called.
        CubeLogger.info(null, builder.append(" replay assignment polled, assignment is " + this.getAssignment()).toString());
        service.pollAssignment();
    }

}
