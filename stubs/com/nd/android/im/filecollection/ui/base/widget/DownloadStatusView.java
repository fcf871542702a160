package com.nd.android.im.filecollection.ui.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import nd.sdp.android.im.transmit_sdk.common.enumConst.TransmitStatus;

/** Stand-in (maker's file collection UI): a download's state and percent, as a word. */
public class DownloadStatusView extends TextView {
    private TransmitStatus status = TransmitStatus.STOP;
    private int progress;

    public DownloadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatus(TransmitStatus status) {
        this.status = status;
        show();
    }

    public void setDownloadProgress(int progress) {
        this.progress = progress;
        show();
    }

    private void show() {
        switch (status) {
            case SUCCESS:
                setText("打开");
                break;
            case TRANSMITTING:
            case WAIT:
                setText(progress + "%");
                break;
            case PAUSE:
                setText("继续");
                break;
            default:
                setText("下载");
                break;
        }
    }
}
