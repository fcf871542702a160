/*
 * Declares the FAQ center's REST calls as a Retrofit interface, where each method returns an
 * RxJava Observable. The calls cover listing, searching, posting, editing and deleting questions
 * and answers, recommending teachers, voting, accepting answers, fetching an upload session, and
 * adding or removing favorites. Handlers get an implementation from RequestClient.buildService and
 * subscribe to the Observable it returns. With Retrofit's RxJava adapter, the request is sent only
 * when something subscribes. Paths are relative: placeholders in braces are filled from @Path
 * arguments, and @Query arguments become query parameters.
 */
package com.nd.slp.faq.network;

import com.nd.sdp.slp.sdk.network.url.annotation.RequestMapping;
import com.nd.sdp.slp.sdk.network.url.annotation.Service;
import com.nd.slp.faq.baselibrary.model.AttachSessionInfo;
import com.nd.slp.faq.network.bean.AnswerAcceptBean;
import com.nd.slp.faq.network.bean.AnswerPostInfo;
import com.nd.slp.faq.network.bean.FavoriteResponseBean;
import com.nd.slp.faq.network.bean.MyAnswersBean;
import com.nd.slp.faq.network.bean.QuestionIdInfo;
import com.nd.slp.faq.network.bean.QuestionItemBean;
import com.nd.slp.faq.network.bean.QuestionModifyInfo;
import com.nd.slp.faq.network.bean.QuestionPostInfo;
import com.nd.slp.faq.network.bean.QuestionsBean;
import com.nd.slp.faq.network.bean.SearchQuestionsBean;
import com.nd.slp.faq.network.bean.SelectTeachersBean;
import com.nd.slp.faq.network.bean.VoteResponseBean;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 请求相关处理接口描述类
 */
@Service
@RequestMapping("v1/")
public interface FaqRequestService {

    @GET("faqcenter/students/questions")
    Observable<QuestionsBean> getQuestions(
                                           @Query("status") String status,
                                           @Query("word") String word,
                                           @Query("course") String course,
                                           @Query("offset") int offset,
                                           @Query("limit") int limit
    );

    /**
     * Takes the same filters as getQuestions, but status is the last string argument here. Callers
     * must follow this order, since all three are strings and the compiler cannot catch a swap.
     */
    @GET("faqcenter/my_questions")
    Observable<QuestionsBean> getQuestionsMine(
                                               @Query("word") String word,
                                               @Query("course") String course,
                                               @Query("status") String status,
                                               @Query("offset") int offset,
                                               @Query("limit") int limit
    );

    /**
     * Searches by keyword with a limit parameter only, and returns a SearchQuestionsBean rather
     * than the paged QuestionsBean.
     */
    @GET("faqcenter/students/questions/actions/search")
    Observable<SearchQuestionsBean> getQuestionsSearch(
                                                       @Query("word") String word,
                                                       @Query("limit") int limit
    );

    @GET("faqcenter/questions/{question_id}")
    Observable<QuestionItemBean> getQuestionDetail(@Path("question_id") String questionId);

    @GET("commonapi/get_upload_url")
    Observable<AttachSessionInfo> getSession();

    @POST("faqcenter/questions")
    Observable<QuestionIdInfo> postQuestion(@Body QuestionPostInfo questionPostInfo);

    /**
     * Here, and in getUsedTeacher, limit comes before offset, the reverse of the question listing
     * methods. Both are ints, so swapped arguments still compile.
     */
    @GET("faqcenter/questions/actions/recommend_optional_teacher")
    Observable<SelectTeachersBean> getOptionalTeacher(
            @Query("course") String course,
            @Query("word") String word,
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    @GET("faqcenter/questions/actions/recommend_educated_teacher")
    Observable<SelectTeachersBean> getUsedTeacher(
            @Query("course") String course,
            @Query("word") String word,
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    /**
     * Posts an answer to the given question and sends the caller's role in the role-type header.
     * Success carries no body.
     */
    @POST("faqcenter/questions/{question_id}/answer_tag")
    Observable<Void> answerQuestion(@Header("role-type") String roleType,
                                    @Path("question_id") String questionId,
                                    @Body AnswerPostInfo answerPostInfo);

    @POST("faqcenter/answers/{answer_id}/actions/support")//点赞
    Observable<Void> postSupport(@Path("answer_id") String answerId);
    /**
     * Separate support and oppose endpoints that take only the answer id. AnswerItemHandler votes
     * through postVote instead, sending type 1 from support taps and 0 from oppose taps.
     */
    @POST("faqcenter/answers/{answer_id}/actions/oppose")//点踩（反对）
    Observable<Void> postOppose(@Path("answer_id") String answerId);

    /**
     * 点赞与点踩
     * @param answer_id
     * @param type  0代表踩，1代表赞
     */
    @POST("faqcenter/answers/{answer_id}/actions/vote")
    Observable<VoteResponseBean> postVote(@Path("answer_id") String answer_id, @Query("type") int type);

    @PUT("faqcenter/questions/{question_id}")
    Observable<Void> modifyQuestion(@Path(value = "question_id") String questionId,
                                    @Body QuestionModifyInfo questionModifyInfo);

    /**
     * Edits an answer addressed by both its question id and its answer id, using AnswerPostInfo as
     * the body.
     */
    @PUT("faqcenter/questions/{question_id}/answers/{answer_id} ")
    Observable<Void> editAnswer(
            @Path(value = "question_id") String questionId,
            @Path(value = "answer_id") String answerId,
            @Body AnswerPostInfo answerPostInfo
    );

    @DELETE("faqcenter/questions/{question_id}")
    Observable<Void> deleteMyQuestion(@Path(value = "question_id") String questionId);

    @DELETE("faqcenter/answers/{answer_id}")
    Observable<Void> deleteMyAnswer(@Path(value = "answer_id") String answerId);

    /**
     * Lists the user's answers with word, course, accept and target filters, paged by offset and
     * limit in that order.
     */
    @GET("faqcenter/my_answers")
    Observable<MyAnswersBean> getMyAnswers(
                                           @Query("word") String word,
                                           @Query("course") String course,
                                           @Query("accept") String accept,
                                           @Query("target") String target,
                                           @Query("offset") int offset,
                                           @Query("limit") int limit
    );

    /**
    * 答案被采纳
     */
    @POST("faqcenter/answers/{answer_id}/actions/accept")
    Observable<Void> postAccept(@Path("answer_id") String answerId, @Body AnswerAcceptBean answerAcceptBean);

    /**
     * Takes the favorite id that postFavorite returned in FavoriteResponseBean, not the id of the
     * favorited object.
     */
    @DELETE("favorites/{favorite_id}")
    Observable<Void> deleteFavorite(@Path(value = "favorite_id") String favoriteId);

    /**
     * Although the path names it favorite_id, this is the id of the object being favorited, such
     * as the answer id AnswerItemHandler passes with type FAQ_ANSWER. The response carries the new
     * favorite's own id, which deleteFavorite needs.
     */
    @POST("favorites/{favorite_type}/{favorite_id}")
    Observable<FavoriteResponseBean> postFavorite(
            @Path(value = "favorite_type") String favoriteType,
            @Path(value = "favorite_id") String favoriteId
    );
}
