/*
 * Callbacks for the start and the end of one recording.
 */
package com.lanvatia.media;

/**
 * 录音状态：开始、结束
 */
public interface OnRecordStateListener {
    void onStart();

    void onStop();
}
