package com.nd.android.exception;

/**
 * Stand-in (maker's exception reporter): a business error to report: where it happened, what,
 * how bad, and the exception behind it.
 */
public class BusinessException extends Exception {
    private final String module;
    private final String tag;
    private ExcLevel level = ExcLevel.ERROR;

    public BusinessException(String module, String tag, String message) {
        super(message);
        this.module = module;
        this.tag = tag;
    }

    public void setLevel(ExcLevel level) {
        this.level = level;
    }

    public void setErrorStack(Throwable cause) {
        initCause(cause);
    }

    @Override
    public String toString() {
        return module + "/" + tag + " [" + level + "] " + getMessage();
    }
}
