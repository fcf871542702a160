/*
 * Plays an exam audio resource while counting and showing how many times it has been played for
 * the current question. On creation it disables the seek bar and control button, builds the
 * request service and reads the exam id from the host activity's intent. When an audio is
 * prepared, it clears the play threshold, takes the resource id and current question id, fetches
 * the recorded counts and shows the matching one. As playback advances, the first position change
 * sets a threshold of 30% of the length. Once the time reaches it, one increment request is sent
 * and the returned count is shown, and finishing playback arms this again.
 */
package com.nd.slp.student.exam.widget.plugin;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.hy.android.commons.ui.CircularProgressBar;
import com.nd.hy.android.commons.util.Ln;
import com.nd.hy.android.plugin.frame.core.PluginContext;
import com.nd.hy.android.plugin.frame.core.model.PluginEntry;
import com.nd.sdp.ele.android.video.engine.model.VideoState;
import com.nd.sdp.ele.android.video.plugins.bar.AudioCtrlBarPlugin;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.slp.student.exam.ExamQuizActivity;
import com.nd.slp.student.exam.network.CombineResponseBean;
import com.nd.slp.student.exam.network.ExamRequestService;
import com.nd.slp.student.exam.network.bean.ExamMineBean;
import com.nd.slp.student.exam.network.bean.ExamResourcePlayCount;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings("all")
public class OldAudioCtrBarPlugin extends AudioCtrlBarPlugin {
    /**
     * Fraction of the length that must be played before a play counts; a length of 10000 gives a
     * threshold of ceil(10000 * 0.3f) = 3000.
     */
    private static final float RATE = 0.3f;

    /**
     * Loading spinner, hidden when playback starts.
     */
    CircularProgressBar mCpLoading;
    private TextView mTvCount;
    private ExamRequestService mRequestService;
    private String mExamId;
    private String mResourceId;
    private String mQuestionId;
    /**
     * -1 or 0 means the threshold has not been computed yet. It is set on a position change once
     * the length is known, and reset when a new audio is prepared.
     */
    private int mOnceTotal = -1;
    private int playNum = 0;
    /**
     * True while the current play-through has not been counted. It is cleared when the increment
     * is sent and set again on finish, so each play-through sends at most one increment.
     */
    private boolean needJudge = true;


    public OldAudioCtrBarPlugin(PluginContext pluginContext, PluginEntry pluginEntry) {
        super(pluginContext, pluginEntry);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        return super.onCreateView(inflater);
    }

    @Override
    public void onCreated() {
        super.onCreated();

        // Both views come from the layout inflated by the parent's onCreateView, so they are
        // looked up only after super.onCreated().
        mCpLoading = (CircularProgressBar) findViewById(R.id.pb_loading);
        mTvCount = (TextView) findViewById(R.id.tv_count);

        // The seek bar stays disabled throughout, and the control button is enabled only in
        // onVideoFinish.
        mSbVideo.setEnabled(false);
        mBtnCtrl.setEnabled(false);

        Activity activity = getActivity();
        mRequestService = RequestClient.buildService(activity, ExamRequestService.class);

        // The exam id is read once here. It stays null when there are no extras or no
        // ExamMineBean, and is then passed as is to both requests.
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            CombineResponseBean combineResponseBean = (CombineResponseBean) bundle.getSerializable("exam_combine_response_bean");
            ExamMineBean examMineBean = combineResponseBean.getExamMineBean();
            if (examMineBean != null)
                mExamId = examMineBean.getExam_id();
        }
    }

    @Override
    public void onVideoPrepare(VideoState videoState) {
        super.onVideoPrepare(videoState);

        // Resetting makes the next position change recompute the threshold from the new audio's
        // length.
        mOnceTotal = -1;
        mResourceId = getVideo().getVideoId();

        // The question id is refreshed only when hosted by ExamQuizActivity; otherwise the
        // previous value is kept.
        if (getActivity() instanceof ExamQuizActivity) {
            ExamQuizActivity activity = (ExamQuizActivity) getActivity();
            mQuestionId = activity.getCurQid();
        }

        getResPlayCounts(mExamId, mResourceId, mQuestionId);
    }

    private void getResPlayCounts(String examId, String resourceId, String questionId) {
        Observable<List<ExamResourcePlayCount>> observable = mRequestService.getResourcePlayCount(examId, resourceId, questionId, "");
        // The request runs on the io scheduler. Mapping and delivery happen on the main thread, so
        // the TextView is updated there. An error is only logged, and the count text keeps its
        // previous content.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(getResPlayCountsInfos -> {
                    return findPlayCount(resourceId, questionId, getResPlayCountsInfos);
                })
                .subscribe(this::onPlayCountReceived, OldAudioCtrBarPlugin::onPlayCountError);
    }

    /**
     * Linear search for the entry whose resource and question ids both match. It returns that
     * entry's count, or 0 when none matches, including for an empty list. Example: entries
     * (r1,q1,3) and (r1,q2,5) searched with r1,q2 give 5.
     */
    static final Integer findPlayCount(String resourceId, String questionId, List<ExamResourcePlayCount> getResPlayCountsInfos) {
        for (ExamResourcePlayCount resPlayCountsInfo : getResPlayCountsInfos) {
            String resId = resPlayCountsInfo.getResource_id();
            String queId = resPlayCountsInfo.getQuestion_id();
            if (resourceId.equals(resId) && questionId.equals(queId))
                return resPlayCountsInfo.getPlay_count();
        }

        return 0;
    }

    final void onPlayCountReceived(Integer playCount) {
        refreshTvCount(playCount);
    }

    static final void onPlayCountError(Throwable throwable) {
        Ln.d(throwable.toString());
    }


    @Override
    public void onVideoPlayStart() {
        super.onVideoPlayStart();

        // When playback starts, the button becomes visible but stays disabled until the audio
        // finishes.
        mCpLoading.setVisibility(View.GONE);
        mBtnCtrl.setVisibility(View.VISIBLE);
        mBtnCtrl.setEnabled(false);
    }

    @Override
    public void onVideoPositionChanged() {
        super.onVideoPositionChanged();

        Ln.e("position=" + getTime() + ", total=" + getLength() + ", mOnceTotal=" + mOnceTotal);

        // Until a non-zero length is known, a position change only computes the threshold from it.
        // Counting starts from the next change.
        if (mOnceTotal <= 0) {
            //按演播器进度条的总时长(Length)、并乘以预定义比率(RATE)得出 mOnceTotal。
            mOnceTotal = (int) Math.ceil(getLength() * RATE);
        } else if (needJudge && getTime() >= mOnceTotal) {
            //实时观察进度(Time)，超过该阈值即加播放次数；播放结束前只上报一次。
            needJudge = false;
            incResourcePlayCount(mExamId, mResourceId, mQuestionId);
        }
    }

    private void incResourcePlayCount(String examId, String resourceId, String questionId) {
        // The server answers with the updated record, and its count replaces the displayed one. A
        // null response leaves the text unchanged.
        Observable<ExamResourcePlayCount> observable = mRequestService.putResourcePlayCount(examId, resourceId, questionId, "");
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPlayCountIncreased, OldAudioCtrBarPlugin::onIncreaseError);
    }

    final void onPlayCountIncreased(ExamResourcePlayCount resourcePlayCountsInfo) {
        if (resourcePlayCountsInfo != null) {
            refreshTvCount(resourcePlayCountsInfo.getPlay_count());
        }
    }

    static final void onIncreaseError(Throwable throwable) {
        Ln.d(throwable.toString());
    }

    private void refreshTvCount(int count) {
        // The resource string is a format pattern that receives the count as its single argument.
        String info = getActivity().getString(R.string.slp_splice_resource_play_count);
        mTvCount.setText(String.format(info, count));
    }

    @Override
    public void onVideoFinish(VideoState videoState) {
        super.onVideoFinish(videoState);
        // mOnceTotal is kept, so a replay of the same audio is counted again when its time passes
        // the same threshold.
        mBtnCtrl.setEnabled(true);
        needJudge = true;
    }
}
