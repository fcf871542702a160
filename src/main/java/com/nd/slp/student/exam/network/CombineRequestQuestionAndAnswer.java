/*
 * Loads everything needed to show one exam in a single result: the student's exam record first,
 * then its questions and answers, and the per-question analysis once the exam has ended. The exam
 * record supplies the exam id, session id and question-id map that the later requests need, so
 * those requests run only after it arrives. Questions and answers, plus analyses when requested,
 * are combined with zip into one CombineResponseBean. The work runs on the IO scheduler, and the
 * listener's callbacks are delivered on the Android main thread.
 */
package com.nd.slp.student.exam.network;

import android.content.Context;

import com.nd.sdp.slp.common.utils.DateUtil;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.slp.student.exam.network.bean.ExamAnswerBean;
import com.nd.slp.student.exam.network.bean.ExamMineBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionAnalysisBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionBean;
import com.nd.slp.student.exam.util.ExamUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class CombineRequestQuestionAndAnswer {

    /**
     * Without a server time the exam is never treated as ended, so analyses are not fetched.
     */
    public void request(final Context context, final String course, String examId,
                        final CombineRequestListener listener) {
        request(context, course, examId, null, listener);
    }

    /**
     * Both services are built from the application context, so the chain does not keep the passed
     * context.
     */
    public void request(Context context, final String course, String examId, final Date serverTime, final CombineRequestListener listener) {
        Context appContext = context.getApplicationContext();
        final ExamRequestService requestService = RequestClient.buildService(appContext, ExamRequestService.class);
        final ExamRequestServiceV11 requestServiceV11 = RequestClient.buildService(appContext, ExamRequestServiceV11.class);

        requestService.getMyExamsMine(examId)
                .flatMap(new Func1<ExamMineBean, Observable<CombineResponseBean>>() {
                    @Override
                    public Observable<CombineResponseBean> call(final ExamMineBean examMineBean) {
                        // The same question-id map is sent to every follow-up request, so the
                        // question, answer and analysis lists describe the same set of questions.
                        Map<String, String> qidMap = ExamUtil.getQidMap(examMineBean);

                        // 获取考试问题
                        Observable<List<ExamQuestionBean>> questionsOb = requestService.getExamQuestions(examMineBean.getExam_id(), examMineBean.getSession_id(), qidMap);

                        // 获取考试答案
                        Observable<List<ExamAnswerBean>> answersOb = requestServiceV11.getExamAnswers(examMineBean.getExam_id(), examMineBean.getSession_id(), qidMap);

                        Observable<CombineResponseBean> observable;
                        // 获取问题分析
                        if(serverTime != null && serverTime.getTime() >= DateUtil.format2Long(examMineBean.getEnd_time())) {
                            Observable<List<ExamQuestionAnalysisBean>> analysesOb = requestService.getQuestionAnalysis(examMineBean.getExam_id(), examMineBean.getSession_id(), qidMap);

                                    // zip emits only after each source has emitted, so a failure
                                    // in any one request fails the whole result through onError.
                                    observable = Observable.zip(questionsOb, answersOb, analysesOb, new Func3<List<ExamQuestionBean>, List<ExamAnswerBean>, List<ExamQuestionAnalysisBean>, CombineResponseBean>() {
                                        @Override
                                        public CombineResponseBean call(List<ExamQuestionBean> examQuestionBeen, List<ExamAnswerBean> answerBeanList, List<ExamQuestionAnalysisBean> analysisBeanList) {
                                                return new CombineResponseBean(course, examMineBean, examQuestionBeen, answerBeanList, analysisBeanList);
                                            }
                                    });
                        } else {
                             // Uses the four-argument constructor, which gives the result empty
                             // analysis and marked lists rather than null ones.
                             observable = Observable.zip(questionsOb, answersOb, new Func2<List<ExamQuestionBean>, List<ExamAnswerBean>, CombineResponseBean>() {
                                        @Override
                                        public CombineResponseBean call(List<ExamQuestionBean> examQuestionBeen, List<ExamAnswerBean> answerBeanList) {
                                            return new CombineResponseBean(course, examMineBean, examQuestionBeen, answerBeanList);
                                        }
                             });
                        }
                        return observable;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CombineResponseBean>() {
                    @Override
                    public void onCompleted() {
                        listener.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(CombineResponseBean combine) {
                        listener.onNext(combine);
                    }
                });
    }
}
