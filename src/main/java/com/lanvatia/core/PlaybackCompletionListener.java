/*
 * MediaPlayer completion listener that logs one info line and then tells the assignment to finish.
 * The line is labelled with the caller names captured at construction and a line number read from
 * the stack frame at executor.medStackIndex.
 */
package com.lanvatia.core;

import android.media.MediaPlayer;

import com.lanvatia.cube.Assignment;
import com.lanvatia.cube.util.logger.SdkLogger;

/**
 * @file com/lanvatia/core/PlaybackCompletionListener.java
 * @brief playback completion listener.
 */
class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    final CoreExecutor executor;
    final String className;
    final String methodName;
    final String fileName;
    final Assignment assignment;

    PlaybackCompletionListener(CoreExecutor executor, String className,
                               String methodName, String fileName, Assignment assignment) {
        this.executor = executor;
        this.className = className;
        this.methodName = methodName;
        this.fileName = fileName;
        this.assignment = assignment;
    }

    /**
     * className, methodName and fileName are fixed at construction. Requires a non-null
     * assignment, because finishAfterCompletion is called unconditionally.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // The line number is read on the thread running this callback, at completion time, not
        // where the listener was built.
        int lineNumber = Thread.currentThread().getStackTrace()[executor.medStackIndex].getLineNumber();
        StringBuilder builder = new StringBuilder();
        builder.append(className + "." + methodName).append("(" + fileName + ":" + lineNumber + ")");
        builder.append(" media player complete.");
        SdkLogger.info(null, builder.toString());
        // Logging comes first, so the completion line is written even if finishing the assignment
        // throws.
        assignment.finishAfterCompletion();
    }

}
