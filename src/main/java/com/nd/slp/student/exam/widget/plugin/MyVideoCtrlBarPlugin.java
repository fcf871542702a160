/*
 * Video counterpart of the audio bar. The parent video control bar drives playback, while
 * NewPlayTimesPluginHelper, created with this plugin, decides playability from the server-side
 * play count and updates the prompt. Callbacks call the parent first and then the helper.
 */
package com.nd.slp.student.exam.widget.plugin;

import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.hy.android.ele.exam.media.view.plugin.ExamVideoCtrlBarPlugin;
import com.nd.hy.android.plugin.frame.core.PluginContext;
import com.nd.hy.android.plugin.frame.core.model.PluginEntry;
import com.nd.sdp.ele.android.video.engine.model.VideoState;

public class MyVideoCtrlBarPlugin extends ExamVideoCtrlBarPlugin {
    private TextView mTvPlayDesc;
    private NewPlayTimesPluginHelper mPlayHelper = new NewPlayTimesPluginHelper(this);

    public MyVideoCtrlBarPlugin(PluginContext context, PluginEntry entity) {
        super(context, entity);
        mPlayHelper.setPlayOncePercent(0f);
        // With the helper's handler, play requests are checked against the stored play count, and
        // the close and full-screen buttons are reported as not visible.
        mOperationHandler = mPlayHelper.getPlayableOperationHandle();
    }

    @Override
    public void onCreated() {
        super.onCreated();
        mPlayHelper.onCreated();
        mTvPlayDesc = (TextView) findViewById(R.id.tv_play_desc);
        mTvPlayDesc.setText(R.string.slp_exam_playable_prompt);
    }

    @Override
    public void onVideoFinish(VideoState newState) {
        super.onVideoFinish(newState);
        mPlayHelper.onVideoFinish();
    }

    @Override
    public void onVideoPositionChanged() {
        super.onVideoPositionChanged();
        mPlayHelper.onVideoPositionChanged();
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        mPlayHelper.onVideoPause();
        // Calls the inherited show() so the control bar is displayed again once playback pauses;
        // onVideoPlayerStop does the same.
        show();
    }

    @Override
    public void onVideoPlayerStop() {
        super.onVideoPlayerStop();
        mPlayHelper.onVideoStop();
        show();
    }
}
