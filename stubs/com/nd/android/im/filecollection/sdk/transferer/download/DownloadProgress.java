package com.nd.android.im.filecollection.sdk.transferer.download;

import nd.sdp.android.im.transmit_sdk.common.enumConst.TransmitStatus;

/** Stand-in (maker's file collection SDK): how far a download is (percent) and its state. */
public class DownloadProgress {
    private final TransmitStatus status;
    private final int progress;

    public DownloadProgress(TransmitStatus status, int progress) {
        this.status = status;
        this.progress = progress;
    }

    public TransmitStatus getTransmitStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }
}
