/*
 * Declares the Retrofit HTTP calls the data store makes: course rate tables, action tags, system
 * configs, learning logs and tasks, and exam modules. Most methods return an RxJava Observable,
 * which sends the request when subscribed. getTag and getConfig instead return a Call that the
 * caller must execute or enqueue. Path placeholders in braces are filled from @Path arguments, and
 * @Query arguments are appended to the query string, with null values left out.
 */
package com.nd.sdp.slp.datastore;

import android.support.annotation.NonNull;

import com.nd.sdp.slp.datastore.bean.CourseRatesBean;
import com.nd.sdp.slp.datastore.bean.CreateLearnModel;
import com.nd.sdp.slp.datastore.bean.LearningLogModel;
import com.nd.sdp.slp.datastore.bean.LearningTaskBody;
import com.nd.sdp.slp.datastore.bean.PostLearnBody;
import com.nd.sdp.slp.datastore.bean.UpdateLearnBody;
import com.nd.sdp.slp.datastore.realmdata.ActionTagModel;
import com.nd.sdp.slp.datastore.realmdata.PsychologyModule;
import com.nd.sdp.slp.datastore.realmdata.SystemConfig;
import com.nd.sdp.slp.sdk.network.url.annotation.RequestMapping;
import com.nd.sdp.slp.sdk.network.url.annotation.Service;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

@Service
@RequestMapping("v1/")
public interface SlpStoreService {

    @GET("m/uts_rates/{course}")
    Observable<CourseRatesBean> getCourseRates(@Path("course") @NonNull String course);

    @GET("m/uts_rates/{course}")
    Observable<CourseRatesBean> getCourseRates(@Path("course") @NonNull String course,
                                               @Query("edu_period") @NonNull String eduPeriod);

    /**
     * The fixed query text in the path is sent on every request together with course, tag_type and
     * edu_period. The caller's If-Modified-Since value lets the server reply that the tag data is
     * unchanged, and a null header is not sent.
     */
    @GET("tags/action/get?curriculum_criteria=2011")
    Call<ActionTagModel> getTag(@Header("If-Modified-Since") String ifModifiedSince, @Query("course") String course, @Query("tag_type") String tag, @Query("edu_period") String eduPeriod);

    /**
     * A null category omits the parameter and requests configs without that filter.
     */
    @GET("configs")
    Call<List<SystemConfig>> getConfig(@Query("category") String category);

    /**
     * 获取学习痕迹
     *
     * @param assetType 资源类型
     * @param assetId   根据asset_type而定，1.若asset_type为task时，表示任务计划id，若asset_type为non_task时，表示资源id
     * @param resId     非任务资源id
     * @return 学习持久化日志
     */
    @GET("learning_logs/{asset_type}/{asset_id}")
    Observable<LearningLogModel> getLearningLogs(@Path("asset_type") String assetType,
                                                 @Path("asset_id") String assetId,
                                                 @Query("resource_id") String resId);
    /**
     * 创建一次学习log
     * @param assetType  学习类型
     * @param resourceType    资源类型
     * @param postLeanBody  针对不同类型有不同的实体
     * @return 创建结果
     */
    @POST("learning_logs/{asset_type}")
    Observable<CreateLearnModel> createLearningLog(@Path("asset_type") String assetType,
                                                   @Query("resource_type") String resourceType,
                                                   @Body PostLearnBody postLeanBody);

    /**
     * 更新学习日志
     * @param assetType 学习类型
     * @param sessionId 学习id
     * @param body 更新的实体
     */
    @POST("learning_logs/{asset_type}/{session_id}/logs")
    Observable<Void> updateLearningLog(@Path("asset_type") String assetType,
                          @Path("session_id") String sessionId, @Body UpdateLearnBody body);

    /**
     * 学习任务进度更新
     */
    @POST("learning_tasks")
    Observable<Void> updateLearingTask(@Body LearningTaskBody body);


    /***
     * 模拟考试知识体系
     */
    @GET("qom/exams/modules")
    Observable<List<PsychologyModule>> getModules();

}
