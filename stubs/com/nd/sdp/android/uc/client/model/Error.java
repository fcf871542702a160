package com.nd.sdp.android.uc.client.model;

/**
 * Stand-in (maker's UC REST client): a service error: its code and message.
 */
public class Error {
    private final String code;
    private final String message;

    public Error(String code, String message) {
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
