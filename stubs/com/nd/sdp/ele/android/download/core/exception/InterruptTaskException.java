package com.nd.sdp.ele.android.download.core.exception;

import com.nd.sdp.ele.android.download.core.base.Constants;

/**
 * Stand-in (maker's e-learning download library): the download was stopped.
 */
public class InterruptTaskException extends DownloadException {
    public InterruptTaskException() {
        super(Constants.EXCEPTION_INTERRUPTED);
    }
}
