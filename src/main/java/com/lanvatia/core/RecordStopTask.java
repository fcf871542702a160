/*
 * Runnable that stops recording for the listener's engine by calling recordStop on the listener's
 * executor, away from the recorder's thread.
 */
package com.lanvatia.core;

/**
 * @file com/lanvatia/core/RecordStopTask.java
 * @brief record stop task workflow.
 */
class RecordStopTask implements Runnable {

    final RecordListener listener;

    RecordStopTask(RecordListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.executor.recordStop(listener.engine);
    }

}
