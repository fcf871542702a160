package com.nd.hy.android.ele.exam.media.view.plugin.handler;

import com.nd.sdp.ele.android.video.core.model.Video;

import rx.Observable;

/**
 * Stand-in (maker's exam media library): the rules an exam puts on a media player. Operations:
 * 2 play, 4 pause, 8 seek back, 16 seek forward.
 */
public interface OperationHandler {
    Observable<Boolean> isVideoPlayable(Video video);

    boolean isCloseButtonVisible();

    boolean isFullScreenVisible();

    boolean isAllowOperation(int operation);

    void afterOperation(int operation);
}
