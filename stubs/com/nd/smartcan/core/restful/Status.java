package com.nd.smartcan.core.restful;

/**
 * Stand-in (maker's REST client): the HTTP status of a failed call: code and reason.
 */
public class Status {
    private final int code;
    private final String description;

    public Status(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
