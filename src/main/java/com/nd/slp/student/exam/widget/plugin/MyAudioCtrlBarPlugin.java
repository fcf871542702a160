/*
 * Extends the exam audio control bar so that whether audio may play is decided by
 * NewPlayTimesPluginHelper from the server-side play count. Each playback callback first runs the
 * parent behaviour and then forwards to the helper, which keeps the count and the prompt text
 * current.
 */
package com.nd.slp.student.exam.widget.plugin;

import android.widget.TextView;

import com.nd.hy.android.ele.exam.media.view.plugin.ExamAudioCtrBarPlugin;
import com.nd.hy.android.plugin.frame.core.PluginContext;
import com.nd.hy.android.plugin.frame.core.model.PluginEntry;
import com.nd.sdp.ele.android.video.engine.model.VideoState;

public class MyAudioCtrlBarPlugin extends ExamAudioCtrBarPlugin {
    private TextView mTvPlayDesc;
    /**
     * Created in the field initializer with this, before the constructor body runs, so the
     * constructor can configure it.
     */
    private NewPlayTimesPluginHelper mPlayHelper = new NewPlayTimesPluginHelper(this);

    public MyAudioCtrlBarPlugin(PluginContext context, PluginEntry entity) {
        super(context, entity);
        // A percent of 0 makes the threshold 0, so a play is counted at the first position update
        // after the threshold is computed.
        mPlayHelper.setPlayOncePercent(0f);
        // Replacing the inherited handler routes play requests and operation checks through the
        // helper.
        mOperationHandler = mPlayHelper.getPlayableOperationHandle();
    }

    @Override
    public void onCreated() {
        super.onCreated();
        mPlayHelper.onCreated();
        mTvPlayDesc = (TextView) findViewById(com.nd.app.factory.slp.teacher.R.id.tv_play_desc);
        mTvPlayDesc.setText(com.nd.app.factory.slp.teacher.R.string.slp_exam_playable_prompt);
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
    }

    @Override
    public void onVideoPlayerStop() {
        super.onVideoPlayerStop();
        mPlayHelper.onVideoStop();
    }
}
