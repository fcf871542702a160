package com.nd.smartcan.frame.exception;

/**
 * Stand-in (maker's app frame): a failed data-access call, with the HTTP status of the call
 * behind it (0 when there was none).
 */
public class DaoException extends Exception {
    private final int status;

    public DaoException(String message) {
        this(0, message);
    }

    public DaoException(String message, Throwable cause) {
        super(message, cause);
        this.status = 0;
    }

    public DaoException(int status, String message) {
        super(message);
        this.status = status;
    }

    public DaoException(Throwable cause) {
        super(cause.getMessage(), cause);
        this.status = 0;
    }

    public int getStatus() {
        return status;
    }
}
