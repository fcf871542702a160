package com.nd.sdp.ele.android.download.core.exception;

import com.nd.sdp.ele.android.download.core.base.Constants;

/**
 * Stand-in (maker's e-learning download library): the server gave no usable file size.
 */
public class FileSizeInvalidException extends DownloadException {
    public FileSizeInvalidException() {
        super(Constants.EXCEPTION_FILE_SIZE_INVALID);
    }
}
