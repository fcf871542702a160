/*
 * Fetches a student's exam record for one exam id, then uses its exam id and session id to request
 * the questions, answers, marking results and analyses, and zips the four lists with the course
 * into one CombineResponseBean. The work runs on the RxJava IO scheduler, and the bean, completion
 * or error is handed to the CombineRequestListener on the Android main thread. The four-argument
 * overload passes a null session id, so the record's own session id is used.
 */
package com.nd.slp.student.exam.network;

import android.content.Context;
import android.text.TextUtils;

import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.slp.student.exam.network.bean.ExamAnswerBean;
import com.nd.slp.student.exam.network.bean.ExamMineBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionAnalysisBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionMarkedBean;
import com.nd.slp.student.exam.util.ExamUtil;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

/**
 * <p>Description: 合并请求数据.<br/>
 * {@link ExamRequestService#getExamQuestions(String, String, Map)}<br/>
 * {@link ExamRequestServiceV11#getExamAnswers(String, String, Map)}<br/>
 * {@link ExamRequestServiceV11#getExamPaperMarked(String, String, Map)}<br/>
 * {@link ExamRequestService#getQuestionAnalysis(String, String, Map)}<br/>
 * 实现见 {@link #request(Context, String, String, String, CombineRequestListener)} 、
 * {@link #request(Context, String, String, CombineRequestListener)}</p>
 */
public class CombineRequestReportCompleted {

    public CombineRequestReportCompleted() {
    }

    /**
     * 请求试题和答案, 以及批改结果和解析。
     * examSessionId 为空时使用试卷自身的 session id。
     * 封装后的数据在 {@link CombineRequestListener#onNext} 中返回
     */
    public void request(Context context, final String course,String examId, final String examSessionId, CombineRequestListener listener) {

        // Only this application context is passed to the service builder; the caller's context is
        // not used after this point.
        final Context ctx = context.getApplicationContext();
        final ExamRequestService requestService = RequestClient.buildService(ctx, ExamRequestService.class);
        final ExamRequestServiceV11 requestServiceV11 = RequestClient.buildService(ctx, ExamRequestServiceV11.class);

        requestService.getMyExamsMine(examId)
                .flatMap(new Func1<ExamMineBean, Observable<CombineResponseBean>>() {
                    {
                    }

                    public Observable<CombineResponseBean> call(final ExamMineBean examMineBean) {

                        // The same qid map from ExamUtil goes into all four follow-up requests, so
                        // they all cover the same question set.
                        Map<String, String> qidMap = ExamUtil.getQidMap(examMineBean);

                        // If examSessionId is null or "" the record's session id is used; for
                        // example, a null argument with a record session id of "s1" sends "s1" to
                        // all four requests.
                        String sessionId = examSessionId;
                        if (TextUtils.isEmpty(sessionId)) {
                            sessionId = examMineBean.getSession_id();
                        }

                        // The exam id is read from the returned record rather than taken from the
                        // examId argument.
                        Observable<List<ExamQuestionBean>> questionOb = requestService.getExamQuestions(examMineBean.getExam_id(), sessionId, qidMap);
                        Observable<List<ExamAnswerBean>> answerOb = requestServiceV11.getExamAnswers(examMineBean.getExam_id(), sessionId, qidMap);
                        Observable<List<ExamQuestionMarkedBean>> paperMarkedOb = requestServiceV11.getExamPaperMarked(examMineBean.getExam_id(), sessionId, qidMap);
                        Observable<List<ExamQuestionAnalysisBean>> analysisOb = requestService.getQuestionAnalysis(examMineBean.getExam_id(), sessionId,qidMap);
                        // zip emits only once every one of the four observables has emitted,
                        // pairing their first lists; an error from any of them ends the stream
                        // through onError, and if one completes without emitting, no bean is
                        // produced.
                        return Observable.zip(questionOb, answerOb, paperMarkedOb, analysisOb, new Func4<List<ExamQuestionBean>, List<ExamAnswerBean>, List<ExamQuestionMarkedBean>, List<ExamQuestionAnalysisBean>, CombineResponseBean>() {
                            {
                            }

                            public CombineResponseBean call(List<ExamQuestionBean> questions, List<ExamAnswerBean> answers, List<ExamQuestionMarkedBean> examQuestionMarkedBeen, List<ExamQuestionAnalysisBean> analyses) {
                                // The course string is not used by any request; it is only carried
                                // into the combined bean.
                                return new CombineResponseBean(course,examMineBean, questions, answers, examQuestionMarkedBeen, analyses);
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CombineResponseBean>() {
                    {
                    }

                    public void onCompleted() {
                        listener.onCompleted();
                    }
                    // Receives failures from the initial record request, the four follow-up
                    // requests and the bean construction alike.
                    public void onError(Throwable e) {
                        listener.onError(e);


                    }

                    public void onNext(CombineResponseBean combine) {
                        listener.onNext(combine);

                    }
                });

    }

    /**
     * 请求试题和答案, 以及批改结果和解析。
     * 封装后的数据在 {@link CombineRequestListener#onNext} 中返回
     */
    public void request(Context context, final String course,String examId, CombineRequestListener listener) {

       // Passing null makes the other overload fall back to the session id from the exam record.
       request(context,course,examId,null,listener);

    }
}
