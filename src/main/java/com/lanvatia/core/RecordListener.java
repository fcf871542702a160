/*
 * Bridges the recorder to the native engine and the caller's listener. Recorded chunks are fed to
 * the engine and volume readings go to the listener. Errors are logged, may set the executor's
 * recordFailed flag and are forwarded. The end of a recording file triggers executor.recordStop on
 * a new thread.
 */
package com.lanvatia.core;

import android.util.Log;

import com.lanvatia.AIEngineProxy;
import com.lanvatia.cube.util.constant.ErrorCode;
import com.lanvatia.cube.util.logger.SdkLogger;
import com.lanvatia.media.OnRecordListener;

/**
 * @file com/lanvatia/core/RecordListener.java
 * @brief record event listener.
 */
class RecordListener implements OnRecordListener {

    final CoreExecutor executor;
    final String className;
    final String methodName;
    final String fileName;
    final OnLaunchProcessListener listener;
    final Engine engine;

    RecordListener(CoreExecutor executor, String className, String methodName, String fileName,
                   OnLaunchProcessListener listener, Engine engine) {
        this.executor = executor;
        this.className = className;
        this.methodName = methodName;
        this.fileName = fileName;
        this.listener = listener;
        this.engine = engine;
    }

    @Override
    public void onError(int code, ErrorCode.ErrorMsg description) {
        StringBuilder builder = new StringBuilder();
        int lineNumber = Thread.currentThread().getStackTrace()[executor.medStackIndex].getLineNumber();
        builder.append(className + "." + this.methodName).append("(" + fileName + ":" + lineNumber + ")");
        builder.append(" record assignment recorder error, " + description.getDescription());
        SdkLogger.error(null, builder.toString());
        // Only start and read failures set recordFailed, which makes GuardedMessageCallback drop
        // later engine messages; other codes are only logged and forwarded, and nothing here
        // clears the flag.
        switch (code) {
            case ErrorCode.RECORD_START_FAILED: {
                executor.recordFailed = true;
                break;
            }
            case ErrorCode.RECORD_READ_FAILED: {
                executor.recordFailed = true;
                break;
            }
        }

        if (null != listener) {
            listener.onError(code, description);
        }
    }

    @Override
    public void onRealTimeVolume(double volume) {
        listener.onRealTimeVolume(volume);
    }

    @Override
    public void callback(byte[] audioData, int offset, int size) {
        // Each chunk goes straight to the engine on the recorder's callback thread; the feed
        // result is only logged.
        int ret = AIEngineProxy.aiengineFeed(engine, audioData, size);
        Log.d("sdk2_record", "recorder callback, engine feed " + ret);
    }

    @Override
    public void onRecordFileEnd() {
        // Stopping runs on a fresh thread so the recorder callback returns without waiting for
        // recordStop.
        new Thread(new RecordStopTask(this)).start();
    }

}
