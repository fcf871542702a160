package com.nd.ele.android.exp.data.exception;

/**
 * Stand-in (maker's e-learning exam player): a failure of the player's own rules.
 */
public class ExpBizException extends RuntimeException {
    public ExpBizException(String message) {
        super(message);
    }
}
