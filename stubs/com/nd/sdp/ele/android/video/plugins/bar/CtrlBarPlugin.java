package com.nd.sdp.ele.android.video.plugins.bar;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.nd.hy.android.plugin.frame.core.PluginContext;
import com.nd.hy.android.plugin.frame.core.model.PluginEntry;
import com.nd.sdp.ele.android.video.R;
import com.nd.sdp.ele.android.video.VideoPlugin;
import com.nd.sdp.ele.android.video.engine.model.VideoState;

/**
 * Stand-in (maker's video player): the control bar: its button pauses and plays on, its seek bar
 * shows the place and seeks.
 */
public class CtrlBarPlugin extends VideoPlugin {
    protected ImageButton mBtnCtrl;
    protected SeekBar mSbVideo;

    public CtrlBarPlugin(PluginContext pluginContext, PluginEntry entry) {
        super(pluginContext, entry);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.plt_vd_ctrl_bar;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        mBtnCtrl = (ImageButton) findViewById(R.id.btn_ctrl);
        mSbVideo = (SeekBar) findViewById(R.id.sb_video);
        mBtnCtrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getVideoPlayer().getVideoState() == VideoState.Playing) {
                    getVideoPlayer().pause();
                } else {
                    getVideoPlayer().playVideo(getTime());
                }
            }
        });
        mSbVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    getVideoPlayer().seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onVideoPositionChanged() {
        mSbVideo.setMax((int) getLength());
        mSbVideo.setProgress((int) getTime());
    }
}
