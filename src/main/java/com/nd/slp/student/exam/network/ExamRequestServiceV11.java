/*
 * Declares the version 1.1 exam endpoints as a Retrofit interface returning RxJava Observables: a
 * paged list of the user's exams filtered by course, status, grade and test type, plus per-session
 * reads of answers and marking. Paging uses int limit and offset, which are always sent, while
 * null String filters are left out of the URL.
 */
package com.nd.slp.student.exam.network;

import com.nd.sdp.slp.sdk.network.url.annotation.RequestMapping;
import com.nd.sdp.slp.sdk.network.url.annotation.Service;
import com.nd.slp.student.exam.network.bean.ExamAnswerBean;
import com.nd.slp.student.exam.network.bean.ExamListBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionMarkedBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 考试接口 V1.1
 */
@Service
@RequestMapping("v1.1/")
public interface ExamRequestServiceV11 {

    // 获取我的考试列表
    @GET("exams/actions/my_exams")
    Observable<ExamListBean> getMyExams(@Query("course") String course,
                                        @Query("status") String status,
                                        @Query("grade") String grage,
                                        @Query("test_type") String testType,
                                        @Query("limit") int limit,
                                        @Query("offset") int offset);

    /**
     * Returns saved answers for a session as ExamAnswerBean objects. Gson fills only their
     * non-transient fields, so setQuestionBean has to run afterwards to build the blank and
     * attachment state that isAnswered reads.
     */
    @GET("m/exams/{exam_id}/sessions/{session_id}/answers")
    Observable<List<ExamAnswerBean>> getExamAnswers(@Path("exam_id") String examId, @Path("session_id") String sessionId,
                                                    @QueryMap Map<String, String> request_params);

    /**
     * Same session path shape as getExamAnswers, but without the m/ prefix and ending in mark; it
     * returns one marked bean per entry, with extra options passed through request_params.
     */
    @GET("exams/{exam_id}/sessions/{session_id}/mark")
    Observable<List<ExamQuestionMarkedBean>> getExamPaperMarked(@Path("exam_id") String examId, @Path("session_id") String sessionId,
                                                         @QueryMap Map<String, String> request_params);
}
