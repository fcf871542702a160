/*
 * Native engine callback that wraps each incoming message in a JsonMessage and offers it to the
 * assignment, waiting up to 1000 ms. Messages are dropped when the executor's recordFailed flag is
 * set or when there is no assignment.
 */
package com.lanvatia.core;

import com.lanvatia.AIEngine;
import com.lanvatia.cube.Assignment;
import com.lanvatia.cube.output.JsonMessage;

import java.util.concurrent.TimeUnit;

/**
 * @file com/lanvatia/core/GuardedMessageCallback.java
 * @brief guarded message callback, drops messages once recording has failed.
 */
class GuardedMessageCallback implements AIEngine.aiengine_callback {

    final CoreExecutor executor;
    final Assignment assignment;

    GuardedMessageCallback(CoreExecutor executor, Assignment assignment) {
        this.executor = executor;
        this.assignment = assignment;
    }

    @Override
    public int run(byte[] bytes, int type, byte[] data, int dataLen) {
        if (false == executor.recordFailed && null != assignment) {
            JsonMessage message = new JsonMessage(bytes, data, dataLen, assignment);
            assignment.offerMessage(message, 1000L, TimeUnit.MILLISECONDS);
        }

        // Returns 0 whether the message was queued or dropped.
        return 0;
    }

}
