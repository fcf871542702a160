package com.nd.sdp.ele.android.download.core.exception;

/**
 * Stand-in (maker's e-learning download library): a failed download, with its error code.
 */
public class DownloadException extends Exception {
    private final int code;

    public DownloadException(int code) {
        super("download error " + code);
        this.code = code;
    }

    public DownloadException(String message) {
        super(message);
        this.code = 0;
    }
}
