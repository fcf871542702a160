/*
 * Runnable for one record assignment. run logs a caller tag and asks the service's coreHandler to
 * launch recording with the stored engine, parameters, listener and extension, plus the service's
 * recordHandler. It then saves the assignment's record file path on the service. poll logs
 * completion and calls pollAssignment on the service. All inputs are captured at construction, and
 * the runnable reads and writes CoreService fields directly.
 */
package com.lanvatia.core;

import android.content.Context;
import android.util.Log;

import com.lanvatia.AIConfig;
import com.lanvatia.cube.Assignment;
import com.lanvatia.cube.AssignmentRunnable;
import com.lanvatia.cube.output.RecordFile;
import com.lanvatia.cube.param.CoreLaunchParam;
import com.lanvatia.cube.param.LaunchExtension;
import com.lanvatia.cube.util.logger.CubeLogger;

class RecordLaunchRunnable extends AssignmentRunnable {
    final CoreService service;
    final Context context;
    final CoreLaunchParam launchParam;
    final OnLaunchProcessListener listener;
    final LaunchExtension extension;
    /**
     * className, methodName and fileName are used only to build the log tag.
     */
    final String className;
    final String methodName;
    final String fileName;

    RecordLaunchRunnable(CoreService service, Assignment assignment, Engine engine, String className, String methodName, String fileName, Context context, CoreLaunchParam launchParam, OnLaunchProcessListener listener, LaunchExtension extension) {
        super(assignment, engine);
        this.service = service;
        this.className = className;
        this.methodName = methodName;
        this.fileName = fileName;
        this.context = context;
        this.launchParam = launchParam;
        this.listener = listener;
        this.extension = extension;
    }

    public void run() {
        StringBuilder builder = new StringBuilder();
        // The class and method names come from the constructor, but the line number is read at run
        // time from the frame at service.medStackIndex of the executing thread's stack. It
        // therefore reflects that thread, not the code that built this object; the tag looks like
        // Foo.bar(Foo.java:42).
        int lineNumber = Thread.currentThread().getStackTrace()[service.medStackIndex].getLineNumber();
        builder.append(className + "." + methodName).append("(" + fileName + ":" + lineNumber + ")");
        CubeLogger.debug(null, builder.append(" record assignment runnable runing, assignment is " + this.getAssignment()).toString());
        service.coreHandler.launchRecord(context, this.getEngine() , launchParam, listener, service.recordHandler , extension);
        // Runs only after launchRecord returns normally; a null assignment or a null RecordFile
        // leaves lastRecordFile unchanged.
        if (this.getAssignment() != null) {
            RecordFile recordFile = this.getAssignment().getRecordFile();
            if (recordFile != null) {
                service.lastRecordFile = recordFile.getRecordFile();
            }
        }
    }

    @Override
    public void poll() {
        if (AIConfig.getInstance().isAndroidDebug()) {
            Log.d("CoreService", "finish assignment " + service.peekAssignment());
        }
        service.pollAssignment();
        StringBuilder builder = new StringBuilder();
        int lineNumber = Thread.currentThread().getStackTrace()[service.medStackIndex].getLineNumber();
        builder.append(className + "." + methodName).append("(" + fileName + ":" + lineNumber + ")");
        CubeLogger.debug(null, builder.append(" record assignment polled, assignment is " + this.getAssignment()).toString());
    }
}
