/*
 * Shows a spoken question while it is being marked: a header with the type label, then an exercise
 * container that loads the analysis for the current sub-question together with the student's
 * stored answer. displayQuestion builds the container before registering for the pause event, and
 * onDestroy undoes both. As a result, the container is paused when the marking screen signals a
 * pause and is destroyed when this display ends.
 */
package com.nd.slp.exam.teacher.widget.new_question;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.courseware.exercisemaster.model.Answer;
import com.nd.sdp.courseware.exerciseweaver.ExerciseWeaverContainer;
import com.nd.slp.exam.teacher.entity.question.QuestionItemInfo;
import com.nd.slp.exam.teacher.utils.EmptyUtil;

import java.util.List;

/**
 * 口语题展示
 */

public class SpokenQuestionDisplay extends BaseQuestionDisplay {

    /**
     * Created in showQuestionAnswer and shared with the pause receiver and onDestroy. It stays
     * null until a sub-item has been shown, which is why both of them check for null.
     */
    private ExerciseWeaverContainer mExerciseWeaverContainer;

    private EventReceiver<Void> pauseReceiver = new EventReceiver<Void>() {
        @Override
        public void onEvent(String eventType, Void data) {
            if (mExerciseWeaverContainer != null) {
                mExerciseWeaverContainer.pause();
            }
        }
    };

    public SpokenQuestionDisplay(QuestionAndMarkInfo question) {
        super(question);
    }

    @Override
    void beforeDisplay(QuestionContainView questionView) {

    }

    @Override
    void displayQuestion(QuestionContainView questionView) {
        List<QuestionItemInfo> mQuestionItemList = mQuestion.getQuestionItemList();
        if (!EmptyUtil.isEmpty(mQuestionItemList)) {
            // mSubQuestionIndex must be a valid position in the item list.
            QuestionItemInfo itemInfo = mQuestionItemList.get(mSubQuestionIndex);
            if (itemInfo != null) {
                showQuestionBody(questionView, itemInfo);
                showQuestionAnswer(questionView, itemInfo);

                // Registration comes after showQuestionAnswer, so the container already exists
                // when a pause event arrives.
                EventBus.registerReceiver(pauseReceiver, "mark_activity_on_pause");
            }
        }
    }

    @Override
    void afterDisplay(QuestionContainView questionView) {

    }

    @Override
    public void onDestroy() {
        EventBus.unregisterReceiver(pauseReceiver);
        if (mExerciseWeaverContainer != null) {
            mExerciseWeaverContainer.destroy();
        }
    }

    private void showQuestionBody(QuestionContainView questionView, QuestionItemInfo itemInfo) {
        Context context = questionView.getContext();
        String type = QuestionUtils.getQuestionTypeName(context, itemInfo.getQuestion_type());
        // An empty body with the type name as tip renders only the header row; an unknown type
        // yields an empty label, and the tip is then hidden.
        View body = QuestionUtils.getCommonView(context, "", type, null);
        questionView.addQuestionBody(body);
    }

    private void showQuestionAnswer(QuestionContainView questionView, QuestionItemInfo itemInfo) {
        Context context = questionView.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.slp_te_spoken_question_container, null, false);
        ViewGroup container = (ViewGroup) view.findViewById(R.id.slp_tea_spoken_container);

        // The context must be an Activity for this cast.
        mExerciseWeaverContainer = new ExerciseWeaverContainer((Activity) context, container);

        Object userAnswer = null;
        // Outside mode 1, the first mark item's answer is parsed from JSON into a generic object.
        // In mode 1, or when no answer is stored, userAnswer stays null.
        if (mQuestion.getCurrentMode() != 1) {
            if (!EmptyUtil.isEmpty(mQuestion.getMarkItemList())) {
                if (!TextUtils.isEmpty(mQuestion.getMarkItemList().get(0).getAnswer())) {
                    String strUserAnswer = mQuestion.getMarkItemList().get(0).getAnswer();
                    userAnswer = new Gson().fromJson(strUserAnswer, Object.class);
                }
            }
        }
        Answer analysis = new Answer();
        analysis.userAnswer = userAnswer;
        analysis.questionId = mQuestion.getQuestionInfo().getId();
        // The analysis is handed over as a JSON string that carries the id of the parent question
        // info.
        mExerciseWeaverContainer.loadAnalysis(new Gson().toJson(analysis));

        questionView.addView(view);
    }
}
