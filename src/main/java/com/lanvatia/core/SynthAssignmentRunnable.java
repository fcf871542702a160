/*
 * Runnable for one synthesis assignment. run logs a caller tag and calls coreHandler.launchSynth
 * with the stored context, engine, parameters, synthesis listener and extension. poll logs the
 * same tag and then calls pollAssignment on the service. The engine is kept in a field here and
 * passed only to launchSynth, while the base constructor receives just the assignment.
 */
package com.lanvatia.core;

import android.content.Context;
import android.util.Log;

import com.lanvatia.cube.Assignment;
import com.lanvatia.cube.AssignmentRunnable;
import com.lanvatia.cube.param.CoreLaunchParam;
import com.lanvatia.cube.param.LaunchExtension;
import com.lanvatia.cube.util.logger.CubeLogger;

class SynthAssignmentRunnable extends AssignmentRunnable {
    final CoreService service;


    final Context context;
    final Engine engine;
    final CoreLaunchParam launchParam;
    final OnSyntheProcessListener listener;
    final LaunchExtension extension;
    final String className;
    final String methodName;
    final String fileName;

    SynthAssignmentRunnable(CoreService service, Assignment assignment, String className, String methodName, String fileName, Context context, Engine engine, CoreLaunchParam launchParam, OnSyntheProcessListener listener, LaunchExtension extension) {
        super(assignment);
        this.service = service;
        this.className = className;
        this.methodName = methodName;
        this.fileName = fileName;
        this.context = context;
        this.engine = engine;
        this.launchParam = launchParam;
        this.listener = listener;
        this.extension = extension;
    }

    @Override
    public void run() {
        // This platform log is written unconditionally, without the Android debug check used by
        // the replay runnable.
        Log.i("CoreService", "synth assignment runnable run");
        StringBuilder builder = new StringBuilder();
        // The line comes from the frame at service.medStackIndex in the executing thread. It is
        // combined with the construction-time names into a tag such as Foo.bar(Foo.java:42).
        int lineNumber = Thread.currentThread().getStackTrace()[service.medStackIndex].getLineNumber();
        builder.append(className + "." + methodName).append("(" + fileName + ":" + lineNumber + ")");
        CubeLogger.debug(null, builder.append("  syn assignment runnable running, assignment is " + this.getAssignment()).toString());
        service.coreHandler.launchSynth(context, engine, launchParam, listener, extension);
    }


    @Override
    public void poll() {
        Log.i("CoreService", "synth assignment runnable poll " + service.peekAssignment());
        StringBuilder builder = new StringBuilder();
        int lineNumber = Thread.currentThread().getStackTrace()[service.medStackIndex].getLineNumber();
        builder.append(className + "." + methodName).append("(" + fileName + ":" + lineNumber + ")");
        CubeLogger.info(null, builder.append("  syn assignment polled, assignment is " + this.getAssignment()).toString());
        this.service.pollAssignment();
    }
}
