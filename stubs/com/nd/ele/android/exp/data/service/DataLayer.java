package com.nd.ele.android.exp.data.service;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.ele.android.exp.data.model.ModuleSettings;
import com.nd.ele.android.exp.data.model.PagerContainer;
import com.nd.ele.android.exp.data.model.pk.PkAnswerResult;
import com.nd.ele.android.exp.data.model.pk.PkDetailV2;
import com.nd.ele.android.exp.data.model.pk.PkInfo;
import com.nd.ele.android.exp.data.model.pk.PkRandomUser;
import com.nd.ele.android.exp.data.model.pk.PkRecord;
import com.nd.ele.android.exp.data.model.pk.PkShareLink;
import com.nd.ele.android.exp.data.model.pk.PkUser;
import com.nd.ele.android.exp.data.model.UserExamSession;
import com.nd.ele.android.exp.data.model.UserPaperAnswer;
import com.nd.ele.android.exp.data.model.wq.ReasonStat;
import com.nd.ele.android.exp.data.model.wq.WrongQuestion;
import com.nd.ele.android.exp.data.model.wq.WrongQuestionStatParam;
import com.nd.hy.android.problem.core.model.quiz.Quiz;
import com.nd.smartcan.appfactory.AppFactory;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Stand-in (maker's e-learning data layer): the e-learning services, as REST interfaces on the
 * address of the exam player component's property "api_url" (JSON, snake_case).
 */
public class DataLayer {
    static final String COMPONENT = "com.nd.sdp.component.elearning-exam-player";
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .setVisibility(com.fasterxml.jackson.annotation.PropertyAccessor.FIELD, com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility.ANY)
            .configure(com.fasterxml.jackson.databind.SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
    private final Retrofit retrofit;

    /** The PK gateway: users, matches, settings. */
    public interface PkGatewayService {
        @GET("pk_gateway/pks/{pk_id}/users/{user_id}")
        Observable<PkUser> getPkUser(@Path("pk_id") String pkId, @Path("user_id") long userId);

        @GET("pk_gateway/pks/{pk_id}/random_users")
        Observable<List<PkRandomUser>> pkRandomMatchV2(@Path("pk_id") String pkId, @Query("size") int size);

        @GET("pk_gateway/pk_records/search")
        Observable<PagerContainer<PkRecord>> getPkSearch(@Query(value = "$filter", encoded = true) String filter,
                                                         @Query(value = "$orderby", encoded = true) String orderBy,
                                                         @Query("$offset") int offset, @Query("$limit") int limit,
                                                         @Query("$result") String result, @Query("$count") Boolean count);

        @GET("pk_gateway/projects/{project_id}/module_settings")
        Observable<ModuleSettings> getModuleSettings(@Path("project_id") int projectId);

        @GET("pk_gateway/pks/{pk_id}/detail")
        Observable<PkDetailV2> getPkDetail(@Path("pk_id") String pkId);

        @GET("pk_gateway/pk_records/{pk_record_id}")
        Observable<PkRecord> getPkRecord(@Path("pk_record_id") String pkRecordId);

        @GET("pk_gateway/pks/{pk_id}/answer_result")
        Observable<PkAnswerResult> getPkAnswerResult(@Path("pk_id") String pkId);
    }

    /** The PK service: PKs and their share links. */
    public interface PkService {
        @GET("pk/pks")
        Observable<PagerContainer<PkInfo>> getPks(@Query(value = "$filter", encoded = true) String filter, @Query("$offset") int offset,
                                                  @Query("$limit") int limit, @Query(value = "$orderby", encoded = true) String orderBy);

        @GET("pk/pks/{pk_id}/share_link")
        Observable<PkShareLink> getPkShareLink(@Path("pk_id") String pkId);
    }

    /** The wrong-question book. */
    public interface WqService {
        @GET("wq/wrong_questions/search")
        Observable<PagerContainer<WrongQuestion>> search(@Query("user_id") String userId, @Query("tags") String tags,
                                                         @Query("is_mastered") Boolean mastered, @Query("is_mark_key") Boolean markKey,
                                                         @Query("question_types") List<Integer> questionTypes,
                                                         @Query("wrong_reasons") String wrongReasons, @Query("start_time") String startTime,
                                                         @Query("end_time") String endTime, @Query("$orderby") String orderBy, @Query("$offset") int offset,
                                                         @Query("$limit") int limit);

        @GET("wq/wrong_questions/{wrong_question_id}")
        Observable<WrongQuestion> getWrongQuestion(@Path("wrong_question_id") String wrongQuestionId);

        @PUT("wq/wrong_questions/{wrong_question_id}")
        Observable<WrongQuestion> updateWrongQuestion(@Path("wrong_question_id") String wrongQuestionId, @Body WrongQuestion wrongQuestion);

        @POST("wq/reason_stats")
        Observable<List<ReasonStat>> getReasonStats(@Body WrongQuestionStatParam param);

        @POST("wq/sessions")
        Observable<UserExamSession> createSession(@Query("type") int type, @Body WrongQuestionStatParam param);

        @GET("wq/sessions/{session_id}/quizzes")
        Observable<List<Quiz>> getSessionQuizzes(@Path("session_id") String sessionId);

        @POST("wq/sessions/{session_id}/answers")
        Observable<UserPaperAnswer> submitAnswers(@Path("session_id") String sessionId, @Body Object answers);
    }

    public DataLayer() {
        String base = AppFactory.instance().getConfigManager().getComponentConfigBean(COMPONENT).getProperty("api_url", "http://localhost/");
        retrofit = new Retrofit.Builder()
                .baseUrl(base.endsWith("/") ? base : base + "/")
                .addConverterFactory(new JacksonFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public PkGatewayService getPkGatewayService() {
        return retrofit.create(PkGatewayService.class);
    }

    public WqService getWqService() {
        return retrofit.create(WqService.class);
    }

    public PkService getPkService() {
        return retrofit.create(PkService.class);
    }

    /** Reads answers and writes bodies as JSON. */
    private static final class JacksonFactory extends Converter.Factory {
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            return new Converter<Object, RequestBody>() {
                @Override
                public RequestBody convert(Object value) throws IOException {
                    return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), MAPPER.writeValueAsBytes(value));
                }
            };
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            final JavaType javaType = MAPPER.getTypeFactory().constructType(type);
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody body) throws IOException {
                    try {
                        return MAPPER.readValue(body.charStream(), javaType);
                    } finally {
                        body.close();
                    }
                }
            };
        }
    }
}
