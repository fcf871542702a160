package com.nd.smartcan.core.restful;

/**
 * Stand-in (maker's REST client): a failed call, with its HTTP status and error body.
 */
public class ResourceException extends Exception {
    private final Status status;
    private final ExtraErrorInfo extraErrorInfo;

    public ResourceException(int status, ExtraErrorInfo extraErrorInfo) {
        super(extraErrorInfo == null ? "HTTP " + status : extraErrorInfo.getMessage());
        this.status = new Status(status, extraErrorInfo == null ? "" : extraErrorInfo.getCode());
        this.extraErrorInfo = extraErrorInfo;
    }

    public Status getStatus() {
        return status;
    }

    public ExtraErrorInfo getExtraErrorInfo() {
        return extraErrorInfo;
    }
}
