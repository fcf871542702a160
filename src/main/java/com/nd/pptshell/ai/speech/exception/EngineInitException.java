/*
 * Checked exception with a message only, for engine creation failures.
 */
package com.nd.pptshell.ai.speech.exception;

/**
 * 引擎创建失败
 */
public class EngineInitException extends Exception {
    public EngineInitException(String message) {
        super(message);
    }
}
