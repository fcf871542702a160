/*
 * Unchecked exception with a fixed message and no constructor arguments.
 */
package com.lanvatia.cube.crash;

/**
 * 离线评测没有配置用户标识
 */
public class IllegalUserIdException extends RuntimeException {
    public IllegalUserIdException() {
        super("userId is required by the native engine.");
    }
}
