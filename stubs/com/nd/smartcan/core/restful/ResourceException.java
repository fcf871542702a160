package com.nd.smartcan.core.restful;

/**
 * Stand-in (maker's REST client): a failed call, with its status and error body. A call that got
 * no answer has status 1001 (no network) or 1002 (timed out).
 */
public class ResourceException extends Exception {
    private final Status status;
    private final ExtraErrorInfo extraErrorInfo;

    public ResourceException(int status, ExtraErrorInfo extraErrorInfo) {
        this(status, extraErrorInfo, null);
    }

    public ResourceException(int status, ExtraErrorInfo extraErrorInfo, Throwable cause) {
        super(extraErrorInfo == null ? "HTTP " + status : extraErrorInfo.getMessage(), cause);
        this.status = new Status(status, cause == null ? "HTTP " + status : cause.getMessage());
        this.extraErrorInfo = extraErrorInfo;
    }

    public Status getStatus() {
        return status;
    }

    public ExtraErrorInfo getExtraErrorInfo() {
        return extraErrorInfo;
    }

    /** The status of the call: its code and a description. */
    public static class Status {
        private final int code;
        private final String description;

        Status(int code, String description) {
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
}
