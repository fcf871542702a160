/*
 * Wraps the video control bar so that its controls follow an OperationHandler. Playback gating
 * matches the audio bar: a one-time asynchronous playability check, then operation 2 decides
 * whether play requests reach the base hooks. checkController syncs the close button in the title
 * bar plugin, the full-screen view, the play button, the seek bar and a gesture seek plugin. It
 * runs after play, on pause and on counted play starts. mIsSeeking is set in onBeforeVideoSeek and
 * cleared in onVideoSeek, so a play start caused by a seek neither records operation 2 nor
 * re-syncs the controls. The same background-pause flag as the audio bar can finish the player at
 * the next prepare.
 */
package com.nd.hy.android.ele.exam.media.view.plugin;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.nd.hy.android.ele.exam.media.view.plugin.handler.DefaultOperationHandle;
import com.nd.hy.android.ele.exam.media.view.plugin.handler.OperationHandler;
import com.nd.hy.android.plugin.frame.core.Plugin;
import com.nd.hy.android.plugin.frame.core.PluginContext;
import com.nd.hy.android.plugin.frame.core.model.PluginEntry;
import com.nd.sdp.ele.android.video.R;
import com.nd.sdp.ele.android.video.VideoPlugin;
import com.nd.sdp.ele.android.video.core.model.Video;
import com.nd.sdp.ele.android.video.engine.model.VideoState;
import com.nd.sdp.ele.android.video.plugins.bar.CtrlBarPlugin;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 考试媒体的控制条
 * 1. 控制滚动
 * 2. 控制按钮操作
 * 3. 默认会在播放之前判断其是否可以播放
 */
public class ExamVideoCtrlBarPlugin extends CtrlBarPlugin {

    boolean backgroundPauseFlag = false;
    protected boolean hasInit;
    protected boolean mIsSeeking;
    protected OperationHandler mOperationHandler = new DefaultOperationHandle();

    /**
     * Assigned only in the disabling branch of checkController; the enabling branch reuses
     * whatever was cached and skips the gesture plugin while this is still null.
     */
    protected Plugin mSeekPlugin;
    /**
     * Assigned in onCreated; checkController and onVideoPause dereference these views, so they
     * must not run earlier.
     */
    private SeekBar mSbVideo;
    private ImageButton mBtnCtrl;

    public ExamVideoCtrlBarPlugin(PluginContext context, PluginEntry pluginEntry) {
        super(context, pluginEntry);
    }

    @Override
    public void onCreated() {
        super.onCreated();
        mBtnCtrl = (ImageButton) findViewById(R.id.btn_ctrl);
        mSbVideo = (SeekBar) findViewById(R.id.sb_video);
    }

    public void checkController() {
        // Any exception, for example from a missing title bar plugin, is printed and swallowed,
        // and every update after the failing one is skipped for this call.
        try {
            toggleCloseButton(mOperationHandler.isCloseButtonVisible());
            toggleFullScreen(mOperationHandler.isFullScreenVisible());
            mBtnCtrl.setEnabled(mOperationHandler.isAllowOperation(4));
            // This enables seeking if either direction is allowed; onBeforeVideoSeek then refuses
            // the disallowed direction.
            if(mOperationHandler.isAllowOperation(8)
                    ||mOperationHandler.isAllowOperation(16)){
                mSbVideo.setEnabled(true);
                if (mSeekPlugin != null && mSeekPlugin instanceof ExamGestureSeekPlugin) {
                    ((ExamGestureSeekPlugin) mSeekPlugin).setEnable(true);
                }
            }else {
                mSbVideo.setEnabled(false);
                // The gesture seek plugin is looked up by the id string "@+id/video_seek" and is
                // switched only when it is an ExamGestureSeekPlugin.
                mSeekPlugin = getVideoPlayer().getPluginManager().getPlugin("@+id/video_seek");
                if (mSeekPlugin != null && mSeekPlugin instanceof ExamGestureSeekPlugin) {
                    ((ExamGestureSeekPlugin) mSeekPlugin).setEnable(false);
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * mIsSeeking stays true until onVideoSeek clears it. A forward seek needs operation 16 and a
     * backward seek needs operation 8. An equal time or a disallowed direction clears mIsSeeking
     * and returns true without calling the base hook.
     */
    @Override
    public boolean onBeforeVideoSeek(long seekTime) {
        mIsSeeking = true;
        // With getTime() at 5000, a seek to 8000 passes only if operation 16 is allowed, and a
        // seek to 2000 passes only if operation 8 is allowed.
        if ((getTime() < seekTime && mOperationHandler.isAllowOperation(16))
                || (getTime() > seekTime && mOperationHandler.isAllowOperation(8))) {
            return super.onBeforeVideoSeek(seekTime);
        } else {
            mIsSeeking = false;
            return true;
        }
    }

    @Override
    public void onVideoSeek(long seekTime) {
        super.onVideoSeek(seekTime);
        // Cleared after the base handles the seek, so later play starts are recorded again.
        mIsSeeking = false;
    }

    @Override
    public boolean onBeforeVideoPlayStart() {
        if (mOperationHandler.isAllowOperation(2)) {
            // A play start that follows a seek does not record operation 2 again.
            if (!mIsSeeking) {
                mOperationHandler.afterOperation(2);
                checkController();
            }
            return super.onBeforeVideoPlayStart();
        }
        // When operation 2 is refused, it returns true without the base hook and without syncing
        // the controls.
        return true;
    }

    @Override
    public boolean onBeforeVideoPlay(final Video video, final long pos) {
        if(!hasInit) {
            // The check is subscribed on io and observed on the main thread. On success it marks
            // the bar initialised and either plays from 0 or finishes the player; on error hasInit
            // stays false, so the next request checks again.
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
                                Log.e("ExamVideoCtrlPlugin", "getVideoPlayer().finish() failed, " + ignored.getMessage());
                            }
                        }
                    });
            // The original request at pos is not forwarded; playback, if allowed, restarts from
            // position 0 in the callback.
            return true;
        }
        if(mOperationHandler.isAllowOperation(2) ) {
            return super.onBeforeVideoPlay(video, pos);
        }
        return true;
    }

    @Override
    public void onAfterVideoPlay(Video video, long position) {
        super.onAfterVideoPlay(video, position);
        // Re-syncs the controls after each play that reaches this hook.
        checkController();
    }

    @Override
    public boolean onBeforeVideoPause() {
        // Returns true exactly when operation 4 is refused, and never calls the base hook.
        return !mOperationHandler.isAllowOperation(4);
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        checkController();
        // Must come after checkController, which set the button from operation 4; while paused,
        // the button instead follows operation 2.
        mBtnCtrl.setEnabled(mOperationHandler.isAllowOperation(2));
    }

    @Override
    public void onVideoPrepare(VideoState state) {
        super.onVideoPrepare(state);
        if (backgroundPauseFlag) {
            // The player is finished only when the flag is set and operation 2 is now refused;
            // otherwise the flag persists.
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
            if (state == VideoState.Preparing || state == VideoState.Playing) {
                backgroundPauseFlag = true;
            }
        }
    }

    /**
     * set the close button's visibility.
     *
     * @param visible whether the close button is shown
     */
    public void toggleCloseButton(final boolean visible) {
        // The title bar plugin is fetched by the id string "@+id/video_title_bar". The close
        // button id comes from the exam media R class, not from the imported video R.
        VideoPlugin titlePlugin = (VideoPlugin) getPluginContext().getPluginManager().getPlugin("@+id/video_title_bar");
        final View closeButton = titlePlugin.getView().findViewById(com.nd.hy.ele.exam.media.R.id.btn_close);
        if (closeButton != null) {
            closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * set the full screen button's visibility.
     *
     * @param visible whether the full screen button is shown
     */
    public void toggleFullScreen(final boolean visible) {
        // The search covers only this bar's own view, using the exam media R id.
        View fullView = getView().findViewById(com.nd.hy.ele.exam.media.R.id.fr_video_full_screen);
        if (fullView != null) {
            fullView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
