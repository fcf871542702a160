/*
 * Wraps the audio control bar so that playback is gated by an OperationHandler. The first play
 * request is held back while the handler checks, off the main thread, whether the video is
 * playable; that check then either restarts playback at position 0 or finishes the player. Later
 * play requests reach the base hook only while operation 2 is allowed. When playback starts, the
 * bar hides the loading spinner, records operation 2 and enables the button and seek bar from
 * operations 4, 8 and 16. A flag set in onPause during Preparing or Playing makes the next
 * onVideoPrepare finish the player if operation 2 is no longer allowed.
 */
package com.nd.hy.android.ele.exam.media.view.plugin;

import android.util.Log;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.nd.hy.android.commons.ui.CircularProgressBar;
import com.nd.hy.android.ele.exam.media.view.plugin.handler.DefaultOperationHandle;
import com.nd.hy.android.ele.exam.media.view.plugin.handler.OperationHandler;
import com.nd.hy.android.plugin.frame.core.PluginContext;
import com.nd.hy.android.plugin.frame.core.model.PluginEntry;
import com.nd.hy.ele.exam.media.R;
import com.nd.sdp.ele.android.video.core.model.Video;
import com.nd.sdp.ele.android.video.engine.model.VideoState;
import com.nd.sdp.ele.android.video.plugins.bar.AudioCtrlBarPlugin;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ExamAudioCtrBarPlugin extends AudioCtrlBarPlugin{

    CircularProgressBar mCpLoading;

    /**
     * Set only in onPause and cleared only in onVideoPrepare, and only after that call has
     * finished the player.
     */
    boolean backgroundPauseFlag = false;
    protected OperationHandler mOperationHandler = new DefaultOperationHandle();
    /**
     * Becomes true only in the success callback of the playability check, so after an error every
     * later play request runs the check again.
     */
    protected boolean hasInit;

    public ExamAudioCtrBarPlugin(PluginContext context, PluginEntry pluginEntry) {
        super(context, pluginEntry);
    }

    @Override
    public void onCreated() {
        super.onCreated();
        mCpLoading = (CircularProgressBar) findViewById(R.id.pb_loading);
        // Stays disabled until onVideoPlayStart decides from operations 8 and 16.
        mSbVideo.setEnabled(false);
    }
    @Override
    public boolean onBeforeVideoPlay(final Video video, final long pos) {
        if(!hasInit) {
            // The check is subscribed on the io scheduler and observed on the main thread, so both
            // callbacks can touch the player directly.
            mOperationHandler.isVideoPlayable(video)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Boolean>() {
                        {
                        }

                        @Override
                        public void call(Boolean aBoolean) {
                            hasInit = true;
                            if(aBoolean){
                                // Playback restarts from 0 rather than from the pos given to this
                                // call.
                                getVideoPlayer().playVideo(0);
                            }else {
                                getVideoPlayer().finish();
                            }
                        }
                    },new Action1<Throwable>() {
                        {
                        }

                        @Override
                        public void call(Throwable throwable) {
                            ThrowableExtension.printStackTrace(throwable);
                            // getVideoPlayer().finish()有可能会崩溃
                            try {
                                getVideoPlayer().finish();
                            }catch (Exception ignored){
                                Log.e("ExamAudioCtrlPlugin", "getVideoPlayer().finish() failed, " + ignored.getMessage());
                            }
                        }
                    });
            // The original request is not passed on; it returns true without the base hook, the
            // same result as when operation 2 is refused below.
            return true;
        }
        if(mOperationHandler.isAllowOperation(2) ) {
            return super.onBeforeVideoPlay(video, pos);
        }
        return true;
    }
    @Override
    public void onVideoPlayStart() {
        super.onVideoPlayStart();
        mCpLoading.setVisibility(View.GONE);
        mBtnCtrl.setVisibility(View.VISIBLE);
        // Recorded before the checks that follow, so operations 4, 8 and 16 are read from the
        // handler's state after this start.
        mOperationHandler.afterOperation(2);
        mBtnCtrl.setEnabled(mOperationHandler.isAllowOperation(4));
        // Either seek direction being allowed enables the bar, for example with 8 refused and 16
        // allowed.
        mSbVideo.setEnabled(mOperationHandler.isAllowOperation(8)
                        || mOperationHandler.isAllowOperation(16));
    }
    @Override
    public void onVideoPrepare(VideoState state) {
        super.onVideoPrepare(state);
        if (backgroundPauseFlag) {
            // If operation 2 is still allowed, the flag stays set and is checked again at the next
            // prepare.
            if (!mOperationHandler.isAllowOperation(2)) {
                getVideoPlayer().finish();
                backgroundPauseFlag = false;
            }
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (getVideoPlayer() != null && getVideoPlayer().getVideoState() != null) {
            VideoState state = getVideoPlayer().getVideoState();
            // Other states, such as an already paused player, leave the flag unchanged.
            if (state == VideoState.Preparing || state == VideoState.Playing) {
                backgroundPauseFlag = true;
            }
        }
    }
}
