/*
 * Shows a spoken-answer question in one of two embedded containers. While the exam status is
 * Ready, the question loads into an ExerciseMasterContainer for answering; otherwise the saved
 * answer loads into an ExerciseWeaverContainer for review. The constructor registers pauseReceiver
 * so that activity pauses reach whichever container exists, and destroy unregisters it. An answer
 * change in the player triggers a container fetch whose result arrives in onGetAnswerResult, which
 * stores the JSON in QuizDataConfig. The three boolean fields coordinate that asynchronous fetch
 * with this class's getCurrentAnswerData.
 */
package com.nd.slp.student.exam.quiz.factory.question;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.nd.sdp.courseware.exercisemaster.ExerciseMasterContainer;
import com.nd.sdp.courseware.exercisemaster.inf.IExerciseMasterListener;
import com.nd.sdp.courseware.exercisemaster.model.Answer;
import com.nd.sdp.courseware.exercisemaster.model.Config;
import com.nd.sdp.courseware.exercisemaster.model.ExerciseMasterEnvironment;
import com.nd.sdp.courseware.exercisemaster.model.Question;
import com.nd.sdp.courseware.exerciseweaver.ExerciseWeaverContainer;
import com.nd.slp.student.exam.SlpExamConstant;
import com.nd.slp.student.exam.network.data.SpokenUserAnswerData;
import com.nd.slp.student.exam.quiz.IQuizAnswerChangeListener;
import com.nd.slp.student.exam.quiz.QuizDataConfig;
import com.nd.slp.student.exam.quiz.factory.IViewCreator;
import com.nd.smartcan.appfactory.AppFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class SpokenQuestionView implements IViewCreator {
    /**
     * Passed to the master container only when the env value is "1" or "2".
     */
    private static final String EXERCISE_ENV_HOST = "https://beta.static.example/v0.1/static/prepub_content_esp_dvpt";
    private static final String TAG = SpokenQuestionView.class.getSimpleName();
    private ExerciseMasterContainer mExerciseMasterContainer;
    private ExerciseWeaverContainer mExerciseWeaverContainer;
    private IQuizAnswerChangeListener lazyListener;
    private QuizDataConfig mData;
    /**
     * Set by onPageLoaded and cleared by onPageLoadedError or a new load. Pausing and answer
     * fetching on the master container wait for it.
     */
    private boolean mIsPageLoaded;
    /**
     * Marks a fetch started by a player answer change; onGetAnswerResult clears it.
     */
    private boolean isGettingAnswer;
    /**
     * Starts false, so results from player changes only update mData. getCurrentAnswerData sets it
     * so that the pending result also reaches lazyListener.
     */
    private boolean isNeededCallListener;

    /**
     * 当前页面挂起
     */
    private EventReceiver<Void> pauseReceiver = new EventReceiver<Void>() {
        @Override
        public void onEvent(String event, Void data) {
            // The master container is paused only after its page has loaded; the weaver container
            // is paused whenever it exists.
            if (mExerciseMasterContainer != null && mIsPageLoaded) {
                mExerciseMasterContainer.pause();
            }
            if (mExerciseWeaverContainer != null) {
                mExerciseWeaverContainer.pause();
            }
        }
    };

    public SpokenQuestionView(final IQuizAnswerChangeListener listener) {
        // Registration happens once per instance, so each instance must reach destroy to
        // unregister pauseReceiver.
        lazyListener = listener;
        //当前页面挂起
        EventBus.registerReceiver(pauseReceiver, "exam_activity_on_pause");
    }


    /**
     * Builds options JSON that turns off showing evaluated results. A JSONException is only
     * printed, and the object is still returned.
     */
    private static String getQuestionOptions() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("showEvaluatedResult", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void createView(final ViewGroup vg, final QuizDataConfig data) {
        mData = data;

        // Only the exact status "Ready" opens the answering container. Any other value, including
        // null, opens the review container.
        if ("Ready".equals(mData.getExamStatus())) {//答题
            initMasterContainer(vg);
        } else {//回顾
            initWeaverContainer(vg);
        }
    }

    private void initMasterContainer(final ViewGroup vg) {

        String env = AppFactory.instance().getEnvironment("env");
        ExerciseMasterEnvironment envDTO = null;
        // For any env value other than "1" or "2", envDTO stays null and is passed to the
        // container as is.
        if ("1".equals(env) || "2".equals(env)) {//测试环境
            envDTO = new ExerciseMasterEnvironment(EXERCISE_ENV_HOST, "1.0.0", 2);
        }
        // Reset before loading, so pause and getCurrentAnswerData skip the container until
        // onPageLoaded fires.
        mIsPageLoaded = false;
        mExerciseMasterContainer = new ExerciseMasterContainer((Activity) mData.getContext(), vg, envDTO, true, false);
        mExerciseMasterContainer.isWebViewDebug(false);
        mExerciseMasterContainer.setExerciseMasterListener(new IExerciseMasterListener() {
            @Override
            public void onPageLoaded(String json) {
                mIsPageLoaded = true;
            }

            @Override
            public Answer getAnswer(String s) {

                Answer answer = null;
                // A saved answer is restored only when the ids match, the type is SPOKEN and the
                // answer list is not empty. The first entry is parsed with Gson into a generic
                // object; a blank entry or a parse failure returns null.
                if (mData.getAnswerBean().getId().equals(s)
                        && mData.getQuestionType() == SlpExamConstant.ELearningQuestionType.SPOKEN && !mData.getAnswerBean().getSs().isEmpty()) {
                    try {
                        String strUserAnswer = mData.getAnswerBean().getSs().get(0);
                        if (!TextUtils.isEmpty(strUserAnswer)) {
                            Object answerObj = new Gson().fromJson(strUserAnswer, Object.class);
                            answer = new Answer();
                            answer.questionId = s;
                            answer.userAnswer = answerObj;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return answer;
            }

            @Override
            public void onGetAnswerResult(Answer answer) {
                String strJson = new Gson().toJson(answer.userAnswer);
                // The user answer is sent through JSON to read its answer state. "NO_ANSWER" is
                // stored as an empty sub-answer, and anything else as the full JSON.
                if ("NO_ANSWER".equals(new Gson().fromJson(strJson, SpokenUserAnswerData.class).getAnswerState())) {
                    mData.setSubAnswer("");
                } else {
                    mData.setSubAnswer(strJson);
                }

                if (isNeededCallListener) {
                    if (lazyListener != null)
                        lazyListener.onAnswerChange(mData);
                }

                // Clearing the flag lets the next getCurrentAnswerData call report and tear down
                // directly.
                isGettingAnswer = false;
            }

            @Override
            public void onPageLoadedError(JSONObject jsonObject) {
                mIsPageLoaded = false;
            }

            /**
             * 作答变化时，获取当前答案数据
             */
            @Override
            public void onPlayerAnswerChanged(String questionId) {
                // Marks a fetch as pending; the result arrives later in onGetAnswerResult.
                isGettingAnswer = true;
                mExerciseMasterContainer.getCurrentAnswerData();
            }
        });
        Config config = new Config();
        Question question = new Question();
        question.options = getQuestionOptions();
        // Only options and questionId are filled in; Config is passed with its defaults.
        question.questionId = mData.getQuestionBean().getId();
        mExerciseMasterContainer.loadQuestion(question, config);
    }


    private void initWeaverContainer(final ViewGroup vg) {
        mExerciseWeaverContainer = new ExerciseWeaverContainer((Activity) mData.getContext(), vg);

        // Unlike getAnswer, this reads the first saved entry without checking the list, so review
        // needs at least one entry. A blank entry leaves userAnswer null.
        String strUserAnswer = mData.getAnswerBean().getSs().get(0);
        Object answerObj = null;
        if (!TextUtils.isEmpty(strUserAnswer)) {
            answerObj = new Gson().fromJson(strUserAnswer, Object.class);
        }

        Answer answer = new Answer();
        answer.userAnswer = answerObj;
        answer.questionId = mData.getQuestionBean().getId();

        // The whole Answer, holding questionId and the parsed user answer, is serialised to JSON
        // for loadAnalysis.
        String questionStr = new Gson().toJson(answer);

        mExerciseWeaverContainer.loadAnalysis(questionStr);
    }

    /**
     * Does nothing unless the master container exists and its page has loaded. If a fetch is
     * pending, it requests the answer again and flags that the result must reach the listener.
     * Otherwise it reports mData right away, then pauses, destroys and drops the container.
     */
    public void getCurrentAnswerData() {
        if (mExerciseMasterContainer != null && mIsPageLoaded) {
            if(isGettingAnswer) { //当前正在等待Container的onGetAnswerResult回调

                isNeededCallListener = true;
                mExerciseMasterContainer.getCurrentAnswerData();

            } else {

                //销毁前先回调当前答案
                if (lazyListener != null)
                    lazyListener.onAnswerChange(mData);

                mExerciseMasterContainer.pause();
                mExerciseMasterContainer.destroy();
                mExerciseMasterContainer = null;
            }
        }
    }

    @Override
    public void destroy() {
        // The receiver is unregistered first, so pauses no longer reach containers being
        // destroyed. Each container is nulled after destroy, so a second call skips it.
        EventBus.unregisterReceiver(pauseReceiver);
        if (mExerciseMasterContainer != null) {
            mExerciseMasterContainer.destroy();
            mExerciseMasterContainer = null;
        }

        if (mExerciseWeaverContainer != null) {
            mExerciseWeaverContainer.destroy();
            mExerciseWeaverContainer = null;
        }
    }
}
