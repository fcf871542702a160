package com.nd.smartcan.core.restful;

/**
 * Stand-in (maker's REST client): the code and message of a failed call.
 */
public class ExtraErrorInfo {
    private final String code;
    private final String message;

    public ExtraErrorInfo(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
