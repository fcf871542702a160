package com.nd.android.im.filecollection.sdk.transferer.download.common;

/** Stand-in (maker's file collection SDK): a download that failed. */
public class CommonDownloadException extends Exception {
    public CommonDownloadException(String message) {
        super(message);
    }
}
