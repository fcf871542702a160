/*
 * Declares the quality exam's HTTP calls as a Retrofit interface: reading an exam, fetching the
 * questions of a session, checking whether the user's basic info exists, saving answers, handing
 * in a part and handing in the whole paper. Every path is relative, and Retrofit URL-encodes each
 * path value before putting it in place. The two Call results do nothing until they are executed
 * or enqueued. The Observable results send their request only when they are subscribed.
 */
package com.nd.slp.student.qualityexam.network;

import com.nd.sdp.slp.sdk.network.url.annotation.RequestMapping;
import com.nd.sdp.slp.sdk.network.url.annotation.Service;
import com.nd.slp.student.qualityexam.model.BaseInfoExists;
import com.nd.slp.student.qualityexam.model.SubmitAnswer;
import com.nd.slp.student.qualityexam.model.SubmitPart;
import com.nd.slp.student.qualityexam.question.EmotionQuestion;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The quality (qom) exam API of the native flow: the paper, its questions, the student's answers
 * and hand-in.
 */
@RequestMapping("v1/")
@Service
public interface QualityService {
    /**
     * Returns the raw body, so the caller has to parse the exam itself.
     */
    @GET("qom/exams/{exam_id}")
    Call<ResponseBody> getExamModel(@Path("exam_id") String examId);

    /**
     * Retrofit leaves the qids parameter out of the URL when questionIds is null.
     */
    @GET("qom/exams/{exam_id}/sessions/{session_id}/questions")
    Call<ResponseBody> getQuestion(@Path("exam_id") String examId, @Path("session_id") String sessionId,
                                   @Query("qids") String questionIds);

    @GET("qom/exams/{exam_id}/sessions/{session_id}/questions/{question_id}")
    Observable<EmotionQuestion> getEmotionUnderstandingQuestion(@Path("exam_id") String examId,
                                                                @Path("session_id") String sessionId,
                                                                @Path("question_id") String questionId);

    @GET("qom/users/actions/basic_info_exists")
    Observable<BaseInfoExists> getBasicInfoExists();

    /**
     * The list is serialized as the request body, and the Void result only reports completion or
     * an error.
     */
    @PUT("qom/exams/{exam_id}/sessions/{session_id}/answers")
    Observable<Void> putAnswer(@Path("exam_id") String examId, @Path("session_id") String sessionId,
                               @Body List<SubmitAnswer> answers);

    @POST("qom/exams/{exam_id}/sessions/{session_id}/parts/submit")
    Observable<Void> submitPart(@Path("exam_id") String examId, @Path("session_id") String sessionId,
                                @Body SubmitPart part);

    @POST("qom/exams/{exam_id}/sessions/{session_id}/submit")
    Observable<Void> submitPaper(@Path("exam_id") String examId, @Path("session_id") String sessionId);
}
