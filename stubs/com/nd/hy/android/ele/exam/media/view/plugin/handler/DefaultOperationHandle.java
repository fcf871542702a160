package com.nd.hy.android.ele.exam.media.view.plugin.handler;

import com.nd.sdp.ele.android.video.core.model.Video;

import rx.Observable;

/**
 * Stand-in (maker's exam media library): no rules: every video plays, every operation is allowed,
 * close and full-screen buttons show.
 */
public class DefaultOperationHandle implements OperationHandler {
    @Override
    public Observable<Boolean> isVideoPlayable(Video video) {
        return Observable.just(true);
    }

    @Override
    public boolean isCloseButtonVisible() {
        return true;
    }

    @Override
    public boolean isFullScreenVisible() {
        return true;
    }

    @Override
    public boolean isAllowOperation(int operation) {
        return true;
    }

    @Override
    public void afterOperation(int operation) {
    }
}
