/*
 * Callbacks around the replay of one recording, carrying its start time and cost time.
 */
package com.lanvatia.media;

import com.lanvatia.cube.util.constant.ErrorCode;

/**
 * 回放事件：开始前、结束后（播放完或被停止）、出错
 */
public interface OnReplayListener {
    void onBeforeReplay(long startTime);

    void onAfterReplay(int costTime);

    void onError(int errorId, ErrorCode.ErrorMsg errorMsg);
}
