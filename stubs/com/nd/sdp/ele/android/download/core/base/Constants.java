package com.nd.sdp.ele.android.download.core.base;

/**
 * Stand-in (maker's e-learning download library): the error codes of a failed download.
 */
public class Constants {
    public static final int EXCEPTION_UNKNOWN_ERROR = 1;
    public static final int EXCEPTION_NETWORK_ERROR = 2;
    public static final int EXCEPTION_SERVER_ERROR = 3;
    public static final int EXCEPTION_RESOURCE_CANNOT_REACH = 4;
    public static final int EXCEPTION_FILE_SIZE_INVALID = 5;
    public static final int EXCEPTION_INTERRUPTED = 6;
}
