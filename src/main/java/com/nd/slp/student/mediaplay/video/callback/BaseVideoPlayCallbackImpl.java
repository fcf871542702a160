/*
 * A callback base whose three methods do nothing, so a subclass overrides only the events it
 * needs.
 */
package com.nd.slp.student.mediaplay.video.callback;

/**
 * 视频播放界面的回调：返回键、准备播放出错、播放地址无效；默认不处理
 */
public class BaseVideoPlayCallbackImpl {

    public void onBackButtonPressed() {
    }

    public void onPrepareError() {
    }

    public void onGetVideoUrlInvalid() {
    }
}
