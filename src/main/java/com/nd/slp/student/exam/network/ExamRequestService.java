/*
 * Declares the version-1 exam endpoints as a Retrofit interface. Each method maps one HTTP verb
 * and relative path: @Path values are substituted into the template, @Query and @QueryMap values
 * are appended to the URL, and @Body objects are serialized by the configured converter. Most
 * methods return an RxJava Observable, which sends the request when subscribed; putExamAnswers and
 * getUploadInfo return a Call, which needs execute or enqueue. Session-scoped paths need both an
 * exam id and a session id. postExamSubmit fixes auto_submit=false inside its path string, so
 * callers cannot change that flag. getWrongQuestions always sends its int parameters because
 * primitives cannot be null, while Retrofit leaves null String query values out of the URL.
 */
package com.nd.slp.student.exam.network;

import com.nd.sdp.slp.sdk.network.url.annotation.RequestMapping;
import com.nd.sdp.slp.sdk.network.url.annotation.Service;
import com.nd.slp.student.exam.network.bean.ExamAnswerBean;
import com.nd.slp.student.exam.network.bean.ExamAnswerDurationBean;
import com.nd.slp.student.exam.network.bean.ExamListItemBean;
import com.nd.slp.student.exam.network.bean.ExamMineBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionAnalysisBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionBean;
import com.nd.slp.student.exam.network.bean.ExamResourcePlayCount;
import com.nd.slp.student.exam.network.bean.ExamServerTimeBean;
import com.nd.slp.student.exam.network.bean.ExamStartAndSubmitBean;
import com.nd.slp.student.exam.network.bean.ExamUploadInfoBean;
import com.nd.slp.student.exam.network.bean.ExamWrongAnswersBean;
import com.nd.slp.student.exam.network.bean.TempExamIsDisabledBean;
import com.nd.slp.student.exam.network.bean.TermEvaluationListBean;
import com.raizlabs.android.dbflow.annotation.NotNull;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * None of the relative paths below start with a slash or carry a version segment; the only version
 * marker for them is the v1/ mapping value.
 */
@RequestMapping("v1/")
@Service
public interface ExamRequestService {


    //提交answers
    @PUT("m/exams/{exam_id}/sessions/{session_id}/answers")
    Call<Void> putExamAnswers(@Path("exam_id") String examId,
            @Path("session_id") String sessionId, @Body List<ExamAnswerBean>
                    exam_sessions_answers);

    //获取上传信息
    @GET("m/exams/{exam_id}/sessions/{session_id}/upload")
    Call<ExamUploadInfoBean> getUploadInfo(@Path("exam_id") String examId, @Path("session_id")
            String sessionId);

    /**
     * Same endpoint as getUploadInfo, but returned as an Observable, so the request runs on
     * subscription instead of through an explicit Call.
     */
    @GET("m/exams/{exam_id}/sessions/{session_id}/upload")
    Observable<ExamUploadInfoBean> getUploadInfoByAsync(@Path("exam_id") String examId, @Path("session_id")
            String sessionId);

    //获取考试状态
    @GET("m/exams/{exam_id}/mine")
    Observable<ExamMineBean> getMyExamsMine(@Path("exam_id") String examId);

    /**
     * Unlike getMyExamsMine, the exam id here goes as the exam_id query parameter on a shared
     * actions path, not as a path segment.
     */
    @GET("exams/actions/my_exams_info")
    Observable<ExamListItemBean> getMyExamsInfo(@Query("exam_id") String examId);

    /**
     * Parameterless GET on a fixed path; the response maps to ExamServerTimeBean.
     */
    @GET("m/other/date")
    Observable<ExamServerTimeBean> getExamServerTime();

    // 获取试卷
    @GET("m/exams/{exam_id}/sessions/{session_id}/questions")
    Observable<List<ExamQuestionBean>> getExamQuestions(@Path("exam_id") String examId, @Path("session_id") String sessionId, @QueryMap Map<String, String> request_params);

    // 获取试卷解析
    @GET("exams/{exam_id}/sessions/{session_id}/questions")
    Observable<List<ExamQuestionAnalysisBean>> getQuestionAnalysis(@Path("exam_id") String examId, @Path("session_id") String sessionId,
                                                         @QueryMap Map<String, String> request_params);

    /**
     * Reads the exam record itself, without the m/ prefix that the session calls use, and maps the
     * reply to TempExamIsDisabledBean rather than a general exam bean.
     */
    @GET("exams/{exam_id}")
    Observable<TempExamIsDisabledBean> getExamBaseInfo(@Path("exam_id") String examId);

    // 开始考试
    @POST("m/exams/{exam_id}/sessions")
    Observable<ExamStartAndSubmitBean> postExamStart(@Path("exam_id") String examId);

    // 结束考试
    @POST("m/exams/{exam_id}/sessions/{session_id}/submit?auto_submit=false")
    Observable<ExamStartAndSubmitBean> postExamSubmit(@Path("exam_id") String examId, @Path("session_id") String sessionId);

    // 消耗答题时间
    @PUT("exams/{exam_id}/sessions/{session_id}/answer_duration")
    Observable<Void> putAnswerDuration(@Path("exam_id") String examId, @Path("session_id") String sessionId, @Body ExamAnswerDurationBean duration);

    /**
     * Recommended unit tests are looked up by the knowledge query string; Retrofit drops the
     * parameter from the URL when knowledge is null.
     */
    @GET("m/recommend_knowledge_unit_test")
    Observable<List<ExamListItemBean>> getRecommendUnitTest(@Query("knowledge") String knowledge);

    /**
     * PUT with no body: the resource, question and session ids all go as query parameters, only
     * the exam id is a path segment, and the reply is a single ExamResourcePlayCount.
     */
    @PUT("exams/{exam_id}/actions/resource_play_count_inc")
    Observable<ExamResourcePlayCount> putResourcePlayCount(@Path("exam_id") String examId
            , @Query("resource_id") String resourceId
            , @Query("question_id") String questionId
            , @Query("session_id") String sessionId);

    /**
     * Reads play counts with the same four identifiers as putResourcePlayCount, but returns a
     * list.
     */
    @GET("exams/{exam_id}/actions/resource_play_counts")
    Observable<List<ExamResourcePlayCount>> getResourcePlayCount(@Path("exam_id") String examId,
                                                                 @Query("resource_id") String resourceId
            , @Query("question_id") String questionId
            , @Query("session_id") String sessionId);

    // 获取错题列表
    @GET("wrong_questions")
    Observable<ExamWrongAnswersBean> getWrongQuestions(@Query("course") @NotNull String course
            , @Query("question_type") int questionType
            , @Query("knowledge") String knowledge
            , @Query("knowledge_core_indicator") String knowledgeCoreIndicator
            , @Query("start_date") String startDate
            , @Query("end_date") String endDate
            , @Query("limit") int limit
            , @Query("offset") int offset);

    @GET("semester_report_general/{user_id}")
    Observable<TermEvaluationListBean> getSemesterReport(@Path("user_id") String userId);
}
