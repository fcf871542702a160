package com.nd.sdp.courseware.exercisemaster;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nd.sdp.courseware.exercisemaster.inf.IExerciseMasterListener;
import com.nd.sdp.courseware.exercisemaster.model.Answer;
import com.nd.sdp.courseware.exercisemaster.model.Config;
import com.nd.sdp.courseware.exercisemaster.model.ExerciseMasterEnvironment;
import com.nd.sdp.courseware.exercisemaster.model.Question;

/**
 * Stand-in (courseware exercise player, an H5 engine): shows the question's id in the container,
 * reports the page loaded, keeps the answer the host gives back for the question and hands it out
 * as the current answer (no recording takes place here).
 */
public class ExerciseMasterContainer {
    private final TextView mView;
    private IExerciseMasterListener mListener;
    private Question mQuestion;

    public ExerciseMasterContainer(Activity activity, ViewGroup container, ExerciseMasterEnvironment environment,
                                   boolean showTitle, boolean debug) {
        mView = new TextView(activity);
        container.addView(mView);
    }

    public void isWebViewDebug(boolean debug) {
    }

    public void setExerciseMasterListener(IExerciseMasterListener listener) {
        mListener = listener;
    }

    public void loadQuestion(Question question, Config config) {
        mQuestion = question;
        mView.setText(question.questionId);
        if (mListener != null) {
            mListener.onPageLoaded(new Gson().toJson(question));
        }
    }

    /** Hands the current answer to onGetAnswerResult. */
    public void getCurrentAnswerData() {
        if (mListener == null || mQuestion == null) {
            return;
        }
        Answer answer = mListener.getAnswer(mQuestion.questionId);
        if (answer == null) {
            answer = new Answer();
            answer.questionId = mQuestion.questionId;
            answer.userAnswer = new Gson().fromJson("{\"answerState\":\"NO_ANSWER\"}", Object.class);
        }
        mListener.onGetAnswerResult(answer);
    }

    public void pause() {
    }

    public void destroy() {
        mListener = null;
    }
}
