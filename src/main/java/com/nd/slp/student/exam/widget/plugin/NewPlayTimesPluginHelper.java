/*
 * Counts plays of an exam audio or video resource on the server and decides from that count
 * whether it may be played again. onCreated must run first: it builds the request service, finds
 * the prompt view and reads the exam and session ids from the activity's intent. While playing,
 * onVideoPositionChanged reports one play to the server once the position crosses a share of the
 * length, and the returned count is kept in mPlayTimes. Before playback, the OperationHandler from
 * getPlayableOperationHandle fetches the counts and answers with whether mPlayTimes is still below
 * PLAY_TIMES_LIMIT.
 */
package com.nd.slp.student.exam.widget.plugin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.hy.android.commons.util.Ln;
import com.nd.hy.android.ele.exam.media.utils.ToastUtil;
import com.nd.hy.android.ele.exam.media.view.plugin.handler.OperationHandler;
import com.nd.sdp.ele.android.video.VideoPlugin;
import com.nd.sdp.ele.android.video.core.model.Video;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.slp.student.exam.ExamQuizActivity;
import com.nd.slp.student.exam.network.CombineResponseBean;
import com.nd.slp.student.exam.network.ExamRequestService;
import com.nd.slp.student.exam.network.bean.ExamMineBean;
import com.nd.slp.student.exam.network.bean.ExamResourcePlayCount;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NewPlayTimesPluginHelper extends IPlayTimesPluginHelper {
    /**
     * With the default of 1, a resource is playable only while its count is 0.
     */
    private int PLAY_TIMES_LIMIT = 1;
    /**
     * Defaults to 0.3, but both control bar plugins set it to 0.
     */
    private float PLAY_ONCE_PERCENT = 0.3F;
    private String mExamId;
    private String mSessionId;
    private ExamRequestService mRequestService;
    private TextView mTvPlayDesc;
    /**
     * -1 means the play threshold has not been computed yet.
     */
    private int mOnceTotal = -1;
    /**
     * Guards against reporting the same play twice; it is cleared after a report and set again
     * when playback finishes.
     */
    private boolean needJudge = true;
    private int mPlayTimes = 0;

    public NewPlayTimesPluginHelper(VideoPlugin videoPlugin) {
        super(videoPlugin);
    }

    @Override
    public void onCreated() {
        Activity activity = mVideoPlugin.getActivity();
        mRequestService = RequestClient.buildService(activity, ExamRequestService.class);
        mTvPlayDesc = (TextView) mVideoPlugin.findViewById(R.id.tv_play_desc);
        refreshPrompt(mPlayTimes);
        Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {
            // Assumes that when extras exist they carry this bean under this key. mExamId and
            // mSessionId stay null if the bean holds no ExamMineBean.
            CombineResponseBean combineResponseBean = (CombineResponseBean) extras.getSerializable("exam_combine_response_bean");
            ExamMineBean examMineBean = combineResponseBean.getExamMineBean();
            if (examMineBean != null) {
                mExamId = examMineBean.getExam_id();
                mSessionId = examMineBean.getSession_id();
            }
        }
    }

    @Override
    void onVideoFinish() {
        // Re-arms counting so the next playthrough can report another play.
        needJudge = true;
        refreshPrompt(mPlayTimes);
    }

    @Override
    void onVideoPause() {
        refreshPrompt(mPlayTimes);
    }

    @Override
    void onVideoStop() {
        refreshPrompt(mPlayTimes);
    }

    public void onVideoPositionChanged() {
        // The first position update only computes the threshold. For example, a length of 120000
        // with percent 0.3 gives ceil(36) = 36, and a later update with getTime() of at least 36
        // reports one play. With percent 0 the threshold is 0, so the next update reports.
        if (mOnceTotal == -1) {
            mOnceTotal = (int) Math.ceil(mVideoPlugin.getLength() * PLAY_ONCE_PERCENT / 1000);
        } else if (needJudge && mVideoPlugin.getTime() >= mOnceTotal) {
            needJudge = false;
            incResourcePlayCount();
        }
    }


    private String getQuestionId() {
        Activity activity = mVideoPlugin.getActivity();
        String questionId = null;
        if (activity instanceof ExamQuizActivity) {
            ExamQuizActivity quizActivity = (ExamQuizActivity) activity;
            questionId = quizActivity.getCurQid();
        }
        return questionId;
    }

    private String getVideoId() {
        Video video = mVideoPlugin.getVideo();
        return video != null ? video.getVideoId() : null;
    }

    private void incResourcePlayCount() {

        // Reports one play to the server for the current video and question in this exam session.
        Observable<ExamResourcePlayCount> observable = mRequestService.putResourcePlayCount(
                mExamId,
                getVideoId(),
                getQuestionId(),
                mSessionId);

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resourcePlayCountsInfo -> {
                    if (resourcePlayCountsInfo != null) {
                        mPlayTimes = resourcePlayCountsInfo.getPlay_count();
                    }
                }, throwable -> {
                    Ln.d(throwable.toString());
                });
    }

    private void refreshPrompt(int playCount) {
        if (playable(playCount)) {
            mTvPlayDesc.setText(R.string.slp_exam_playable_prompt);
        } else {
            mTvPlayDesc.setText(R.string.slp_exam_playdisable_prompt);
        }
    }

    public OperationHandler getPlayableOperationHandle() {
        return new OperationHandler() {
            {
            }

            @Override
            public Observable<Boolean> isVideoPlayable(Video video) {
                // Each play request queries the server afresh rather than using the cached count.
                return getPlayableObservable();
            }

            @Override
            public boolean isCloseButtonVisible() {
                return false;
            }

            @Override
            public boolean isFullScreenVisible() {
                return false;
            }

            @Override
            public boolean isAllowOperation(int operation) {

                // Only operation 2 is checked against the play count; every other operation is
                // refused.
                return operation == 2
                        ? playable(mPlayTimes)
                        : false;
            }

            @Override
            public void afterOperation(int operation) {
            }
        };
    }

    private Observable<Boolean> getPlayableObservable() {
        final String videoId = getVideoId();
        final String questionId = getQuestionId();

        Observable<List<ExamResourcePlayCount>> observable = mRequestService.getResourcePlayCount(
                mExamId,
                videoId,
                questionId,
                mSessionId);

        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((Func1<List<ExamResourcePlayCount>, Boolean>) resPlayCountsInfos -> {
                    // Reset first so that a resource with no matching record counts as never
                    // played.
                    mPlayTimes = 0;
                    for (ExamResourcePlayCount resPlayCountsInfo : resPlayCountsInfos) {
                        String resourceId = resPlayCountsInfo.getResource_id();
                        String queId = resPlayCountsInfo.getQuestion_id();
                        // A record matches only when both the video id and the current question id
                        // equal its ids; null ids never match.
                        if (videoId != null && videoId.equals(resourceId) && questionId != null && questionId.equals(queId)) {
                            mPlayTimes = resPlayCountsInfo.getPlay_count();
                            refreshPrompt(mPlayTimes);
                            break;
                        }
                    }

                    boolean playable = playable(mPlayTimes);
                    if (!playable) {
                        // Shows the disabled prompt as a toast when the limit is reached. This
                        // runs on the main thread because observeOn comes before map.
                        ToastUtil.toast(mVideoPlugin.getActivity(), R.string.slp_exam_playdisable_prompt);
                    }

                    return playable(mPlayTimes);
                });
    }

    private boolean playable(int playCount) {
        return playCount < PLAY_TIMES_LIMIT;
    }

    public int getPlayTimesLimit() {
        return PLAY_TIMES_LIMIT;
    }

    public void setPlayTimesLimit(int PLAY_TIMES_LIMIT) {
        this.PLAY_TIMES_LIMIT = PLAY_TIMES_LIMIT;
    }

    /**
     * @return 一遍所占的比例
     */
    public float getPlayOncePercent() {
        return PLAY_ONCE_PERCENT;
    }

    /**
     * @param PLAY_ONCE_PERCENT 设置一遍所占的比例:0.0~1.0
     */
    public void setPlayOncePercent(float PLAY_ONCE_PERCENT) {
        this.PLAY_ONCE_PERCENT = PLAY_ONCE_PERCENT;
    }
}
