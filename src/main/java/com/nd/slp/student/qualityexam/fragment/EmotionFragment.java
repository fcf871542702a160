/*
 * Displays an emotion understanding question as a vertical list built by RvEmotionAdapter. The
 * question arrives serialized in the arguments, and initData binds it at once through
 * updateQuestion. getQuestionDetail can also request the same question from QualityService and
 * rebind the list with the reply. That request returns early when any of the three ids is empty,
 * and errors are only logged.
 */
package com.nd.slp.student.qualityexam.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.slp.student.qualityexam.BaseDoQuestionFragment;
import com.nd.slp.student.qualityexam.adapter.RvEmotionAdapter;
import com.nd.slp.student.qualityexam.network.QualityService;
import com.nd.slp.student.qualityexam.question.EmotionQuestion;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 情绪理解
 */

public class EmotionFragment extends BaseDoQuestionFragment {

    private static final String TAG="emotion";
    private RecyclerView mRvEmotion;
    private QualityService mClientService;

    public static EmotionFragment newInstance(EmotionQuestion question) {
        EmotionFragment fragment = new EmotionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_question_model", question);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_emotion_experience;
    }

    @Override
    protected void initView() {
        super.initView();
        mRvEmotion = (RecyclerView) findView(R.id.rv_emotion);
        mRvEmotion.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() {
        super.initData();
        // The service is built before the arguments are read, so getQuestionDetail always has one
        // once initData has run.
        mClientService = RequestClient.buildService(getActivity(),QualityService.class);

        Bundle args = getArguments();
        // Without arguments no adapter is set and the list stays empty.
        if(args != null) {
            EmotionQuestion emotionQuestion =
                    (EmotionQuestion) args.getSerializable("key_question_model");
            setBaseQuestion(emotionQuestion);
            updateQuestion(emotionQuestion);
        }
    }

    private void getQuestionDetail(String examId,String sessionId,String qId) {
        if(TextUtils.isEmpty(examId) || TextUtils.isEmpty(sessionId)
                || TextUtils.isEmpty(qId)) {
            return;
        }

        // The request runs on an IO thread and its result is observed on the main thread, so
        // updateQuestion touches the RecyclerView from the UI thread.
        mClientService.getEmotionUnderstandingQuestion(examId,sessionId,qId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EmotionQuestion>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "onCompleted ");
                    }

                    // A failed request leaves the current adapter in place; nothing is shown to
                    // the user.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.e(TAG, "onError " + e.getMessage());
                    }

                    @Override
                    public void onNext(EmotionQuestion emotionQuestion) {
                        updateQuestion(emotionQuestion);
                    }
                });
    }

    /**
     * Builds a new adapter on every call, replacing the previous one and its state.
     */
    private void updateQuestion(EmotionQuestion question) {
        mRvEmotion.setAdapter(new RvEmotionAdapter(getActivity(), question));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }
}
