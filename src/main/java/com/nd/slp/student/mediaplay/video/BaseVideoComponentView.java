/*
 * Embeds a plugin-based video player in a RelativeLayout and reports the parts that were watched
 * as learning-log segments. loadAndPlay stores the video and resource ids, shows a loading dialog
 * and requests candidate URLs through an Rx call. The chosen URL leads to initVideoPlayer, which
 * builds the player, registers for EventBus back-button events and hooks the player's listeners.
 * Once the video length is known, getLearningLog obtains a session id and seeks to the saved
 * position. After that, pause, seek, finish, back press and a 30-second timer each call
 * updateLogImmediatly, which sends the range from lastStartPos4Log to the current position. The
 * position, date and flag fields are shared between those hooks and the upload callbacks.
 */
package com.nd.slp.student.mediaplay.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.hy.android.plugin.frame.PluginApplication;
import com.nd.sdp.ele.android.video.ContentProvider;
import com.nd.sdp.ele.android.video.VideoConfiguration;
import com.nd.sdp.ele.android.video.VideoPlayer;
import com.nd.sdp.ele.android.video.core.SimpleVideoListener;
import com.nd.sdp.ele.android.video.core.listener.OnContentLoadingListener;
import com.nd.sdp.ele.android.video.core.listener.OnVideoPlayerReleaseListener;
import com.nd.sdp.ele.android.video.core.model.Video;
import com.nd.sdp.ele.android.video.delegate.ActivityDelegate;
import com.nd.sdp.ele.android.video.engine.model.ErrorInfo;
import com.nd.sdp.ele.android.video.engine.model.ScaleType;
import com.nd.sdp.ele.android.video.engine.model.VideoState;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.datastore.LearingLogStore;
import com.nd.sdp.slp.datastore.bean.LearningLogModel;
import com.nd.sdp.slp.datastore.bean.ObtainLearningLogModel;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.view.utils.DialogUtils;
import com.nd.slp.student.mediaplay.model.UpdateProgressEvent;
import com.nd.slp.student.mediaplay.model.VideoClickEvent;
import com.nd.slp.student.mediaplay.model.VideoUrlInfo;
import com.nd.slp.student.mediaplay.network.BaseSubscriber;
import com.nd.slp.student.mediaplay.network.ClientService;
import com.nd.slp.student.mediaplay.video.callback.BaseVideoPlayCallbackImpl;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseVideoComponentView extends RelativeLayout {

    private static final String TAG = "BaseVideoView";

    /**
     * Delay in milliseconds (30000 ms is 30 s) before the one-shot timer uploads a segment; it is
     * rescheduled after each play event.
     */
    private static final int TIME_UPDATE_PLAY_TIME = 30000;

    private static final int DURATION_TIME_TO_UPDATE_LOG = 30;

    private Context mContext;

    /**
     * 视频播放控件
     */
    private VideoPlayer mVideoPlayer;

    /**
     * 视频播放容器
     */
    private View mVideoContainer;

    /**
     * 当前视频url
     */
    private String mVideoUrl;

    /**
     * 当前视频 id
     */
    private String mVideoId;

    /**
     * 当前视频封面url
     */
    private String mVideoCoverUrl;

    /**
     * sessionId 用于更新播放视频的日志,SessionID是用来标识每一次课程使用行为的
     */
    private String mSessionId;

    /**
     * 为学习资源向服务器发送视频学习日志提供resourceId
     */
    private String mResourceId;

    /**
     * 记录视频是否来自微课，以供发送学习日志使用
     */
    private boolean mIsStartByMicro;

    /**
     * Retrofit-style service built in initData; getVideoUrl uses it to request the URL list.
     */
    private ClientService mVideoPlayService;

    /**
     * 记录视频播放起始时间
     */
    private Date playStartDate4Log = new Date(System.currentTimeMillis());

    /**
     * 记录于服务器同步的起始位置
     */
    private long lastStartPos4Log = 0;
    /**
     * End position in milliseconds of the last segment sent; a successful upload without seek or
     * finish copies it into lastStartPos4Log, so consecutive segments join end to start.
     */
    private long lastEndPos4Log = 0;

    /**
     * Set by onVideoFinish after it starts the final upload. When the upload's onNext sees it
     * true, the next segment starts at 0 instead of at the last end; every upload outcome clears
     * it.
     */
    private boolean mHasPlayFinish = false;

    /**
     * 标识 用户是否有拖动播放进度条的行为
     */
    private boolean mIsSeeking;

    /**
     * Created anew on each loadAndPlay call. It is dismissed on an empty id, on a URL error, on an
     * empty URL list, or when initVideoPlayer begins.
     */
    private Dialog mLoadingDialog;


    /**
     * Set by loadAndPlay and used for dialogs, toasts, the player delegate and the result intent,
     * so clickBackPressed needs loadAndPlay to have run first.
     */
    private FragmentActivity mHostFA;

    private BaseVideoPlayCallbackImpl mPlayCallback;

    /**
     * When a callback is set, back-button events go to it instead of clickBackPressed, and in
     * always-full mode URL failures go to it instead of a toast.
     */
    public void setPlayCallback(BaseVideoPlayCallbackImpl playCallback) {
        mPlayCallback = playCallback;
    }

    /**
     * Every constructor ends in init, which inflates the layout and builds the request service.
     */
    public BaseVideoComponentView(Context context) {
        super(context);
        init(context);
    }

    public BaseVideoComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseVideoComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 根据videoId获取视频的url后播放
     * 
     * @param fa
     *            Activity
     * @param video
     *            要播放的视频
     * @param resourceId
     *            资源id
     * @param alwaysFullMode
     *            一直都是全屏
     * @param isStartByMicro
     *            视频是否来自微课
     */
    public void loadAndPlay(@NonNull FragmentActivity fa, @NonNull Video video, String resourceId, boolean alwaysFullMode, boolean isStartByMicro) {
        mHostFA = fa;
        mCurrentVideo = video;
        mIsStartByMicro = isStartByMicro;
        mVideoId = video.getVideoId();
        mResourceId = resourceId;
        // 设置是否一直展示为全屏模式
        VideoPlayConfiguration.setAlwaysInFullMode(alwaysFullMode);

        // Cancelable, so the user can close the dialog while the URL request is still running.
        mLoadingDialog = DialogUtils.createLoadingDialog(mHostFA);
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.show();

        // With an empty id no request is made and the player is never built, so mVideoPlayer stays
        // null and later calls use the null branches.
        if (!TextUtils.isEmpty(mVideoId)) {
            getVideoUrl();
        } else {
            mLoadingDialog.dismiss();
            Toast.makeText(fa, R.string.video_id_invalid, Toast.LENGTH_SHORT).show();
        }
        // These run whether or not the id was valid. The video's last position (milliseconds)
        // seeds the first segment's start, and the segment start time is reset to now.
        lastStartPos4Log = video.getLastPosition();
        playStartDate4Log = new Date(System.currentTimeMillis());
    }

    /**
     * Back handling. When the view is in always-full mode or not full screen, it stops the player,
     * uploads the final segment, posts an UpdateProgressEvent, sets the activity result and stops
     * the timer. Otherwise it only leaves full screen.
     */
    public void clickBackPressed() {
        if (mVideoPlayer != null) {
            boolean inFullMode = VideoPlayConfiguration.ismAlwaysInFullMode();
            // 一直全屏或当前非全屏时直接结束播放，否则只退出全屏
            if (inFullMode || !mVideoPlayer.isFullScreen()) {
                if (!mVideoPlayer.isReleased()) {
                    mVideoPlayer.finish();
                }
                updateLogImmediatly();

                EventBus.getDefault().post(new UpdateProgressEvent(mResourceId));
                // 传递学习日志时间
                Intent intent = new Intent();
                // Both extras are whole seconds from integer division; for example, a length of
                // 125400 ms gives 125.
                intent.putExtra("key_total_duration", getVideoLength() / 1000);
                intent.putExtra("key_play_position", getVideoPlayingPos() / 1000);
                mHostFA.setResult(Activity.RESULT_OK, intent);
                stopUpdateTimer();
            } else {
                if (mVideoPlayer.isFullScreen()) {
                    mVideoPlayer.setFullScreen(false);
                }
            }
        } else {
            // No player exists here, so both extras are 0. Also, mSessionId can only be set after
            // a player exists, so updateLearningLog returns before sending anything.
            updateLogImmediatly();
            EventBus.getDefault().post(new UpdateProgressEvent(mResourceId));
            Intent intent = new Intent();
            intent.putExtra("key_total_duration", getVideoLength() / 1000);
            intent.putExtra("key_play_position", getVideoPlayingPos() / 1000);
            mHostFA.setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * Nulling after cancel lets stopUpdateTimer and resetUpdateTimer be called any number of
     * times.
     */
    private void stopUpdateTimer() {
        if (mUpdateTimer != null) {
            mUpdateTimer.cancel();
            mUpdateTimer = null;
        }
    }

    /**
     * Schedules a single run 30 s later, not a repeating one; onAfterVideoPlay calls this again
     * after each play. The task runs on the Timer's own thread.
     */
    private void resetUpdateTimer() {
        stopUpdateTimer();
        mUpdateTimer = new Timer();
        mUpdateTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                updateLogImmediatly();
            }
        }, TIME_UPDATE_PLAY_TIME);
    }

    private void updateLogImmediatly() {
        updateLogImmediatly(-1);
    }

    /**
     * A negative endPos means the current player position. For example, -1 with the player at
     * 45300 ms sends lastStartPos4Log..45300, which becomes ..45 s after the division in
     * updateLearningLog. The time range runs from playStartDate4Log to now.
     */
    private void updateLogImmediatly(int endPos) {
        lastEndPos4Log = endPos < 0 ? getVideoPlayingPos() : endPos;
        Date playEndDate4Log = new Date(System.currentTimeMillis());
        updateLearningLog((int)lastStartPos4Log, (int)lastEndPos4Log, playStartDate4Log, playEndDate4Log);
    }

    private Timer mUpdateTimer = null;

    /**
     * Without a session id nothing is sent, but the seek and finish flags are still cleared, so
     * they cannot affect a later segment.
     */
    private void updateLearningLog(final int playStart, final int playEnd, Date playStartDate, Date playEndDate) {
        if (TextUtils.isEmpty(mSessionId)) {
            mIsSeeking = false;
            mHasPlayFinish = false;
            return;
        }
        if (playEndDate == null) {
            playEndDate = new Date(System.currentTimeMillis());
        }
        // Final copy so the success callback can make this end time the next segment's start time.
        final Date segmentEndDate = playEndDate;
        LearingLogStore learningLogStore = new LearingLogStore(mContext);

        // Millisecond positions become seconds by integer division; for example, 59999 becomes 59.
        learningLogStore.updateVideoLearingLog(mSessionId, playStart / 1000, playEnd / 1000, playStartDate, playEndDate, new Subscriber() {

            @Override
            public void onCompleted() {
                Log.i(TAG, "updateVideoLearingLog onCompleted ");
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.i(TAG, "updateVideoLearingLog onError " + e.getMessage());
                // On failure the start goes back to this segment's start and playStartDate4Log is
                // left unchanged, so the next upload covers the failed range again.
                lastStartPos4Log = playStart;
                mIsSeeking = false;
                mHasPlayFinish = false;
            }

            @Override
            public void onNext(Object o) {
                // After a finish, the next segment starts at 0. After a seek, the start is left as
                // onVideoSeek set it, at the seek target. Otherwise the next segment continues
                // from this end; for example, after sending 0 to 30000 the next one starts at
                // 30000.
                if (mHasPlayFinish) {
                    lastStartPos4Log = 0;
                } else if (!mIsSeeking) {
                    lastStartPos4Log = lastEndPos4Log;
                }
                playStartDate4Log = segmentEndDate;
                mHasPlayFinish = false;
                mIsSeeking = false;
            }
        });
    }

    /**
     * onVideoPositionChanged calls getLearningLog repeatedly until a session id exists; this flag
     * keeps only one request in flight.
     */
    private boolean isGettingLearningLog = false;

    /**
     * 获取用于播放日志的 session id 不可重复获取
     */
    private void getLearningLog() {
        // Without a resource id no session is ever obtained, so no segment is ever uploaded.
        if (TextUtils.isEmpty(mResourceId) || isGettingLearningLog) {
            return;
        }

        isGettingLearningLog = true;
        ObtainLearningLogModel obtainLearningLogModel = new ObtainLearningLogModel(mResourceId, "video", mVideoId);
        // Total length in seconds; the only caller runs this after the length is above 0.
        int total = (int)(getVideoLength() / 1000);
        obtainLearningLogModel.setTotal(total);
        if (mIsStartByMicro) {
            obtainLearningLogModel.setResType(ObtainLearningLogModel.RES_TYPE.MICRO_COURSE);
        } else {
            obtainLearningLogModel.setResType(ObtainLearningLogModel.RES_TYPE.RESOURCE_PACKAGE);
        }

        LearingLogStore learningLogStore = new LearingLogStore(mContext);
        learningLogStore.getLearningLogOrCreate(obtainLearningLogModel, new BaseSubscriber<LearningLogModel>() {

            @Override
            public void onNext(LearningLogModel data) {
                super.onNext(data);
                isGettingLearningLog = false;

                // Null data leaves mSessionId empty, so the next position change requests a
                // session again.
                if (data != null) {
                    mSessionId = data.getId();
                    // 有进度就跳到该进度
                    int lastPos = data.getPlayer_pos() * 1000;
                    // The stored position is in seconds and the player seeks in milliseconds; for
                    // example, 95 becomes 95000.
                    mVideoPlayer.seekTo(lastPos);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Clearing the flag allows a retry on the next position change.
                isGettingLearningLog = false;
            }
        });
    }

    /**
     * 获取视频的地址
     */
    private void getVideoUrl() {
        // Nulls and "2" are passed as the remaining arguments. The result is observed on the main
        // thread because the callbacks touch the dialog, toasts and views.
        mVideoPlayService.getVideoUrl(mVideoId, null, null, "2").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseSubscriber<List<VideoUrlInfo>>() {

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mLoadingDialog.dismiss();
                    // The callback is used only when it is set and the player is in always-full
                    // mode; otherwise a toast is shown.
                    if (mPlayCallback != null && VideoPlayConfiguration.ismAlwaysInFullMode()) {
                        mPlayCallback.onPrepareError();
                    } else {
                        Toast.makeText(mHostFA, R.string.video_url_error, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onNext(List<VideoUrlInfo> urlInfoList) {
                    super.onNext(urlInfoList);
                    int arraySize = urlInfoList.size();
                    if (arraySize == 0) {
                        mLoadingDialog.dismiss();
                        if (mPlayCallback != null && VideoPlayConfiguration.ismAlwaysInFullMode()) {
                            mPlayCallback.onGetVideoUrlInvalid();
                        } else {
                            Toast.makeText(mHostFA, R.string.video_url_error, Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    // Sorts ascending by quality; the middle-entry fallback below relies on this
                    // order.
                    Collections.sort(urlInfoList, new Comparator<VideoUrlInfo>() {
                        @Override
                        public int compare(VideoUrlInfo lhs, VideoUrlInfo rhs) {
                            return lhs.quality > rhs.quality ? 1 : (lhs.quality < rhs.quality ? -1 : 0);
                        }
                    });

                    // Prefers the first entry with quality 2 and takes its URL at audioIndex.
                    boolean found = false;
                    for (int i = 0; i < arraySize; i++) {
                        VideoUrlInfo info = urlInfoList.get(i);
                        if (info.quality == 2) {
                            mVideoUrl = info.urls.get(info.audioIndex);
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        // 如果当前没有2清晰度视频，则取中间的
                        int index = (arraySize - 1) / 2;
                        // Fallback takes the lower-middle entry's first URL: 4 entries give index
                        // 1, 5 give index 2, 1 gives index 0.
                        List<String> urls = urlInfoList.get(index).urls;
                        mVideoUrl = urls.get(0);
                    }

                    // The ContentProvider in initVideoPlayer hands this video, now carrying the
                    // URL, to the player.
                    mCurrentVideo.setVideoUrl(mVideoUrl);
                    initVideoPlayer();
                }
            });
    }

    /**
     * Milliseconds; returns 0 before the player is built, as does getVideoPlayingPos.
     */
    private long getVideoLength() {
        return mVideoPlayer != null ? mVideoPlayer.getLength() : 0;
    }

    private long getVideoPlayingPos() {
        return mVideoPlayer != null ? mVideoPlayer.getTime() : 0;
    }

    private void init(Context context) {
        mContext = context;
        inflate(mContext, R.layout.bae_video_player_layout, this);

        initData();
        mVideoContainer = findViewById(R.id.fl_container);
    }

    private void initData() {
        mVideoPlayService = RequestClient.buildService(mContext, ClientService.class);
    }

    /**
     * EventBus main-thread handler, registered in initVideoPlayer and onAttachedToWindow. Only
     * event type 0 is handled; other types are ignored.
     */
    public void onEventMainThread(VideoClickEvent event) {
        int eventType = event.getEventType();
        // 0 为返回按钮点击事件
        if (eventType == 0) {
            if (mPlayCallback != null) {
                mPlayCallback.onBackButtonPressed();
            } else {
                clickBackPressed();
            }
        }
    }

    /**
     * 视频信息对象
     */
    private Video mCurrentVideo;

    private void initVideoPlayer() {

        // Without a host activity the dialog is closed and no player is built.
        if (mHostFA == null) {
            mLoadingDialog.dismiss();
            return;
        }
        mLoadingDialog.dismiss();

        // The check prevents a second registration, since onAttachedToWindow also registers.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder()
            .setPluginPath("custom_plt_vd_doc_and_exercise_2.xml")
            .build();

        // The delegate stretches the container to MATCH_PARENT in both dimensions on every
        // full-screen change, in either direction. Its finish only stops the player asynchronously
        // and does not close the activity.
        mVideoPlayer = new VideoPlayer.Builder().setAppDelegate(new ActivityDelegate(mHostFA) {
            @Override
            public void setFullScreen(boolean fullScreen) {
                super.setFullScreen(fullScreen);
                ViewGroup.LayoutParams lp = mVideoContainer.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                mVideoContainer.setLayoutParams(lp);
                BaseVideoComponentView.this.requestLayout();
            }

            @Override
            public boolean isFullScreen() {
                return super.isFullScreen();
            }

            @Override
            public void finish(VideoPlayer videoPlayer) {
                if (videoPlayer != null) {
                    videoPlayer.stopAsync(new OnVideoPlayerReleaseListener() {
                        @Override
                        public void released() {

                        }

                    });
                }
            }
        }).setContainerId(R.id.fl_container).setConfiguration(videoConfiguration).build();

        // When the plugin application starts, the player opens a one-item list holding
        // mCurrentVideo.
        mVideoPlayer.setOnVideoPlayerListener(new PluginApplication.OnApplicationListener<VideoPlayer>() {
            @Override
            public void onApplicationStart(VideoPlayer videoPlayer) {
                videoPlayer.open(new ContentProvider() {
                    @Override
                    public void load(OnContentLoadingListener onContentLoadingListener) {
                        List<Video> videoList = new ArrayList<>();
                        videoList.add(mCurrentVideo);
                        onContentLoadingListener.onContentLoadingComplete(videoList);
                    }
                });
            }

            @Override
            public void onApplicationStop(VideoPlayer videoPlayer) {
                Log.i(TAG, "onApplicationStop ");
            }
        });

        mVideoPlayer.setVideoListener(new SimpleVideoListener() {
            @Override
            public void onVideoPlayStart() {

            }

            @Override
            public void onAfterVideoPlay(Video video, long position) {
                super.onAfterVideoPlay(video, position);
                // Each play event restarts the 30-second upload countdown.
                resetUpdateTimer();
            }

            @Override
            public boolean onBeforeVideoPause() {
                // Closes the current segment at the pause position before the pause happens.
                updateLogImmediatly();
                return super.onBeforeVideoPause();
            }

            @Override
            public boolean onBeforeVideoSeek(long seekTo) {
                // The flag is set before the upload so its onNext keeps the start that onVideoSeek
                // writes, instead of the pre-seek end.
                mIsSeeking = true;
                updateLogImmediatly();
                return super.onBeforeVideoSeek(seekTo);
            }

            @Override
            public void onVideoSeek(long position) {
                super.onVideoSeek(position);
                // The next segment starts at the seek target in milliseconds.
                lastStartPos4Log = position;
            }

            @Override
            public void onVideoPositionChanged() {
                super.onVideoPositionChanged();
                // A session is requested only once the length is known, because getLearningLog
                // sends the total in seconds.
                if (getVideoLength() > 0) {
                    if (TextUtils.isEmpty(mSessionId)) {
                        getLearningLog();
                    }
                }
            }

            @Override
            public void onVideoFinish(VideoState videoState) {
                // Uploads first, then sets the flag that the upload's onNext reads to reset the
                // next start to 0.
                updateLogImmediatly();
                mHasPlayFinish = true;
                stopUpdateTimer();

            }

            @Override
            public void onPlayErrorFinish(ErrorInfo errorInfo) {

            }

        });
        // Full screen follows the always-full setting. start() leads to onApplicationStart, which
        // opens the video.
        mVideoPlayer.setScale(ScaleType.FitOriginal);
        mVideoPlayer.setCoverUrl(mCurrentVideo.getCoverUrl());
        mVideoPlayer.setFullScreen(VideoPlayConfiguration.ismAlwaysInFullMode());
        mVideoPlayer.start();
    }

    public void ctrlVideoPause() {
        if (mVideoPlayer != null) {
            mVideoPlayer.pause();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers on reattach, but only once a player exists.
        if (mVideoPlayer != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters on detach so bus events are not delivered to a detached view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }
}
