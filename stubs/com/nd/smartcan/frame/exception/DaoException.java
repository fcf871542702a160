package com.nd.smartcan.frame.exception;

/**
 * Stand-in (maker's app frame): a failed data-access call.
 */
public class DaoException extends Exception {
    public DaoException(String message) {
        super(message);
    }

    public DaoException(String message, Throwable cause) {
        super(message, cause);
    }
}
