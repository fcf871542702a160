/*
 * Base fragment for one exam question that times how long the question is visible and sends its
 * answer when the question stops being visible. onResumeFragment stamps a start time.
 * onPauseFragment, or the package-level submitAnswer that takes a callback, adds the elapsed
 * milliseconds to the answer's time_consuming and PUTs a one-item answer list using the current
 * exam paper's exam and session ids. The stored callback is shared state: it gets onSuccess when
 * there is nothing to send, and otherwise success or error from the request. Nothing is sent until
 * setBaseQuestion has bound a question.
 */
package com.nd.slp.student.qualityexam;

import android.app.Activity;

import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.view.BaseFragment;
import com.nd.slp.student.qualityexam.base.FragmentLifecycle;
import com.nd.slp.student.qualityexam.datastore.BaseSubscriber;
import com.nd.slp.student.qualityexam.doexam.ExamAction;
import com.nd.slp.student.qualityexam.doexam.ExamPaper;
import com.nd.slp.student.qualityexam.model.SubmitAnswer;
import com.nd.slp.student.qualityexam.network.QualityService;
import com.nd.slp.student.qualityexam.question.BaseAnswer;
import com.nd.slp.student.qualityexam.question.BaseQuestion;
import com.nd.slp.student.qualityexam.question.ConditionAnswer;
import com.nd.slp.student.qualityexam.question.EmotionAnswer;
import com.nd.slp.student.qualityexam.question.SeqRememberAnswer;
import com.nd.slp.student.qualityexam.question.SingleChoiceAnswer;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public abstract class BaseDoQuestionFragment extends BaseFragment implements FragmentLifecycle{

    protected static final String KEY_QUESTION_MODEL = "key_question_model";
    private BaseQuestion baseQuestion;
    /**
     * Wall-clock start of the current timing interval in ms; zero until onResumeFragment or a sent
     * submit sets it.
     */
    private long startQuestionTime;

    public BaseDoQuestionFragment() {
    }

    @Override
    public void onPauseFragment(Activity activity) {
        Log.i(getClass().getSimpleName(),this+" onPauseFragment()");
        //当前fragment 不可见时，提交答案
        submitAnswer();
    }

    protected void submitAnswer() {

        // Milliseconds since the last onResumeFragment or sent submit. For example, resumed at 10,000 and paused
        // at 25,000 adds 15,000 ms to the answer's time.
        long spendQuesionTime = System.currentTimeMillis()-startQuestionTime;
        // With no bound question, or a question that has no answer yet, nothing is sent and the
        // callback gets onSuccess below.
        if(baseQuestion != null && baseQuestion.getSubmitAnswer() != null){
            Log.i(getClass().getSimpleName(),"做题答案不可见时候提交答案");
            ExamPaper paper = ExamAction.getInstance().getExamPaper();
            if(paper != null){
                // The timer restarts only when a submit is actually sent, so a later pause adds
                // only the time after this submit and no interval is counted twice.
                startQuestionTime = System.currentTimeMillis();
                String examId = paper.getExamId();
                String sessionId = paper.getSessionId();
                SubmitAnswer submitAnswer = new SubmitAnswer();
                submitAnswer.setQuestionId(baseQuestion.getId());
                BaseAnswer questionAswer = baseQuestion.getSubmitAnswer();
                // Each answer class keeps its own time_consuming, so the elapsed time is added per
                // concrete type; any other BaseAnswer subclass is sent without a time update.
                if(questionAswer instanceof SingleChoiceAnswer){
                    SingleChoiceAnswer singleChoiceAnswer = (SingleChoiceAnswer)questionAswer;
                    singleChoiceAnswer.setTime_consuming(singleChoiceAnswer.getTime_consuming()+spendQuesionTime);
                }else if(questionAswer instanceof EmotionAnswer){
                    EmotionAnswer emotionAswer = (EmotionAnswer)questionAswer;
                    emotionAswer.setTime_consuming(emotionAswer.getTime_consuming()+spendQuesionTime);
                }else if(questionAswer instanceof ConditionAnswer){
                    ConditionAnswer conditionAnswer = (ConditionAnswer)questionAswer;
                    conditionAnswer.setTime_consuming(conditionAnswer.getTime_consuming()+spendQuesionTime);
                }else if(questionAswer instanceof SeqRememberAnswer){
                    SeqRememberAnswer seqRememberAnswer = (SeqRememberAnswer)questionAswer;
                    seqRememberAnswer.setTime_consuming(seqRememberAnswer.getTime_consuming()+spendQuesionTime);
                }

                submitAnswer.setAnswer(baseQuestion.getSubmitAnswer());
                putAnswerToServer(examId,sessionId,submitAnswer);
                // Returning skips the immediate onSuccess below; the callback is reported from the
                // request's result instead.
                return;
            }
        }
        // Reached when no question, no answer or no exam paper is available.
        if(iSubmitAnswerCallBack != null){
            iSubmitAnswerCallBack.onSuccess();
        }
    }

    /**
     * Set by the callback-taking submitAnswer and reused by every later submit, including those
     * from onPauseFragment, until it is replaced.
     */
    private ISubmitAnswerCallBack iSubmitAnswerCallBack;

    void submitAnswer(ISubmitAnswerCallBack iSubmitAnswerCallBack){
        this.iSubmitAnswerCallBack = iSubmitAnswerCallBack;
        submitAnswer();
    }
    private void putAnswerToServer(String examId, String sessionId, SubmitAnswer submitAnswer) {
        List<SubmitAnswer> answerList = new ArrayList<>();
        answerList.add(submitAnswer);
        // The service is built against the hosting Activity; ioToMainThread runs the PUT off the
        // main thread and delivers the result on the main thread.
        QualityService service = RequestClient.buildService(getActivity(),QualityService.class);
        Observable<Void> observable = service.putAnswer(examId,sessionId,answerList);
        RequestClient.ioToMainThread(observable, new BaseSubscriber<Void>() {
            {
            }

            @Override
            public void onError(Throwable e) {
                // A failed PUT is only logged and reported to the callback; the answer is not
                // queued again here.
                super.onError(e);
                Log.e("putAnswerToServer","提交答案失败。");
                if(iSubmitAnswerCallBack != null){
                    iSubmitAnswerCallBack.onError();
                }
            }

            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                Log.d("putAnswerToServer","提交答案成功");
                if(iSubmitAnswerCallBack != null){
                    iSubmitAnswerCallBack.onSuccess();
                }
            }
        });
    }

    @Override
    public void onResumeFragment(Activity activity) {
        Log.i(getClass().getSimpleName(),this+ "onResumeFragment()");
        // Starts the interval that the next submit adds to the answer's time.
        startQuestionTime = System.currentTimeMillis();
    }

    protected BaseQuestion getBaseQuestion() {
        return baseQuestion;
    }

    protected void setBaseQuestion(BaseQuestion baseQuestion) {
        // baseQuestion.getId() in the log means a null argument throws before the field is
        // assigned.
        Log.i(getClass().getSimpleName(),this+" setBaseQuestion:"+baseQuestion.getId());
        this.baseQuestion = baseQuestion;
    }

    public interface ISubmitAnswerCallBack{
        void onSuccess();
        void onError();
    }

}
