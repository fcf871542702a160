/*
 * Events from a recording; AudioRecorder calls them on its worker thread.
 */
package com.lanvatia.media;

import com.lanvatia.cube.util.constant.ErrorCode;

/**
 * 录音数据与录音事件
 */
public interface OnRecordListener {
    /** 录到的一段音频 */
    void callback(byte[] audioData, int offset, int size);

    /** 实时音量（分贝） */
    void onRealTimeVolume(double volume);

    /** 录音文件已写完 */
    void onRecordFileEnd();

    /**
     * Receives a failure's code together with its ErrorCode text.
     */
    void onError(int code, ErrorCode.ErrorMsg description);
}
