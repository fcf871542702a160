package com.nd.sdp.ele.android.video.core.listener;

import com.nd.sdp.ele.android.video.core.model.Video;
import com.nd.sdp.ele.android.video.engine.model.ErrorInfo;
import com.nd.sdp.ele.android.video.engine.model.VideoState;

/**
 * Stand-in (maker's video player): what the player tells its listener and plugins. A
 * "before" hook that answers true holds the step back.
 */
public interface VideoListener {
    default boolean onBeforeVideoPlay(Video video, long position) {
        return false;
    }

    default void onVideoPrepare(VideoState state) {
    }

    default boolean onBeforeVideoPlayStart() {
        return false;
    }

    default void onVideoPlayStart() {
    }

    default void onAfterVideoPlay(Video video, long position) {
    }

    default void onVideoPositionChanged() {
    }

    default boolean onBeforeVideoPause() {
        return false;
    }

    default void onVideoPause() {
    }

    default boolean onBeforeVideoSeek(long position) {
        return false;
    }

    default void onVideoSeek(long position) {
    }

    default void onVideoFinish(VideoState state) {
    }

    default void onPlayErrorFinish(ErrorInfo errorInfo) {
    }

    default void onVideoPlayerStop() {
    }
}
