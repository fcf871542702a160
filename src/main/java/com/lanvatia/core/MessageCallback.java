/*
 * Native engine callback that wraps every message in a JsonMessage bound to the assignment and
 * offers it there, waiting up to 1000 ms. Unlike GuardedMessageCallback it ignores the executor's
 * recordFailed flag; only a null assignment drops the message, and 0 is returned either way.
 */
package com.lanvatia.core;

import com.lanvatia.AIEngine;
import com.lanvatia.cube.Assignment;
import com.lanvatia.cube.output.JsonMessage;

import java.util.concurrent.TimeUnit;

/**
 * @file com/lanvatia/core/MessageCallback.java
 * @brief normal message callback.
 */
class MessageCallback implements AIEngine.aiengine_callback {

    final CoreExecutor executor;
    final Assignment assignment;

    MessageCallback(CoreExecutor executor, Assignment assignment) {
        this.executor = executor;
        this.assignment = assignment;
    }

    @Override
    public int run(byte[] bytes, int type, byte[] data, int dataLen) {
        if (null != assignment) {
            JsonMessage message = new JsonMessage(bytes, data, dataLen, assignment);
            assignment.offerMessage(message, 1000L, TimeUnit.MILLISECONDS);
        }
        return 0;
    }

}
