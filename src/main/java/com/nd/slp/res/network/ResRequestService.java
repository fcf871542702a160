/*
 * Declares the resource center's HTTP API as Retrofit-annotated interface methods, one per
 * endpoint. Each call builds its request the same way: @Path arguments fill URL segments, filters
 * go into the query string, the role goes in headers, and beans go in request bodies. Every call
 * returns an RxJava Observable, so a request is only sent once a caller subscribes. Endpoints
 * whose response carries nothing of use are typed Void, so subscribers learn only success or
 * error. The calls share no client-side state and can be made in any order.
 */
package com.nd.slp.res.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.nd.sdp.slp.sdk.network.url.annotation.RequestMapping;
import com.nd.sdp.slp.sdk.network.url.annotation.Service;
import com.nd.slp.res.network.bean.BoxBindingInfoBean;
import com.nd.slp.res.network.bean.EvaluateBodyBean;
import com.nd.slp.res.network.bean.EvaluateItemBean;
import com.nd.slp.res.network.bean.EvaluateListBean;
import com.nd.slp.res.network.bean.InformResourceBody;
import com.nd.slp.res.network.bean.MicroCourseBean;
import com.nd.slp.res.network.bean.RecommendProgressBean;
import com.nd.slp.res.network.bean.RecommendStudentBean;
import com.nd.slp.res.network.bean.RecommendTeacherBean;
import com.nd.slp.res.network.bean.ResClassBean;
import com.nd.slp.res.network.bean.ResourceDetailBean;
import com.nd.slp.res.network.bean.ResourceFavoriteBean;
import com.nd.slp.res.network.bean.ResourceListBean;
import com.nd.slp.res.network.bean.ResourcePlayListBean;
import com.nd.slp.res.network.bean.favorite.FavoriteQueryBean;
import com.nd.slp.res.network.bean.favorite.FavoriteTopBean;
import com.nd.slp.res.network.bean.favorite.RecommendResourceBody;

import java.util.List;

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
 * Endpoint paths below have no leading slash, so Retrofit resolves them relative to its base URL
 * rather than from the host root.
 */
@Service
@RequestMapping("v1/")
public interface ResRequestService {

    /**
     * Every String filter is optional because Retrofit leaves out any query parameter whose value
     * is null. Passing null for keyword and knowledge, for example, searches without those two
     * filters. limit and offset are primitive ints, so they are always written into the URL, even
     * when they are 0.
     */
    @GET("resources_rss/actions/search")
    Observable<ResourceListBean> getResources(@Query("keyword") @Nullable String keyword,
                                              @Query("course") @Nullable String courseCode,
                                              @Query("no_course_type") @Nullable String noCourseType,
                                              @Query("edu_period") @Nullable String edu_period,
                                              @Query("origin") @Nullable String origin,
                                              @Query("asset_type") @Nullable String assetType,
                                              @Query("knowledge") @Nullable String knowledge,
                                              @Query("ability_level") @Nullable String ability_level,
                                              @Query("sort_type") @Nullable String sortType,
                                              @Query("excellent") @Nullable String excellent,
                                              @Query("limit") @Nullable int limit,
                                              @Query("offset") @Nullable int offset);

    @GET("resources/{resource_id}")
    Observable<ResourceDetailBean> getResourceDetail(@Path("resource_id") String resourceId);

    /**
     * Posts a play record for the given resource. The Void response means the caller only learns
     * whether the request succeeded.
     */
    @POST("resources/{resource_id}/actions/play_record")
    Observable<Void> postResourcePlayRecord(@Path("resource_id") String resourceId);

    /**
     * Hits the same endpoint as getResourceHistory but reads the response as ResourcePlayListBean.
     * The parameter order differs (offset before limit), but the query names decide the URL, so
     * equal values produce the same request.
     */
    @GET("resources/actions/get_play_records")
    Observable<ResourcePlayListBean> getResourcePlayRecord(@Query("course") String course,
                                                           @Query("no_course_type") String noCourseType,
                                                           @Query("offset") int offset,
                                                           @Query("limit") int limit);

    @GET("resources/actions/get_play_records")
    Observable<ResourceListBean> getResourceHistory(@Query("course") @Nullable String course,
                                                    @Query("no_course_type") @Nullable String noCourseType,
                                                    @Query("limit") @Nullable int limit,
                                                    @Query("offset") @Nullable int offset);

    /**
     * Takes no arguments, so it deletes every play record the endpoint covers rather than a chosen
     * subset.
     */
    @DELETE("resources/play_records/actions/delete_all")
    Observable<Void> deleteAllResourcePlayRecord();

    /**
     * Each list element becomes its own repeated id parameter: [a, b] sends id=a&id=b, and an
     * empty list sends no id at all.
     */
    @DELETE("resources/play_records/actions/batch_delete")
    Observable<Void> deleteResourcePlayRecord(@Query("id") List<String> ids);

    /**
     * The role is sent as the role-type header and type as resource_types. The remaining filters
     * are passed through as given, with null values omitted.
     */
    @GET("favorites/resources")
    Observable<ResourceFavoriteBean> getFavorites(@Header("role-type") String role,
                                                  @Query("resource_types") String type,
                                                  @Query("course") String course,
                                                  @Query("keyword") String keyword,
                                                  @Query("offset") int offset,
                                                  @Query("limit") int limit);
    @POST("favorites/{favorite_type}/{favorite_id}")
    Observable<Void> postFavorite(@Path("favorite_type") String favoriteType,
                                  @Path("favorite_id") String resId);

    @GET("favorites/{favorite_type}/actions/query_status")
    Observable<FavoriteQueryBean> getFavoriteStatus(@Path("favorite_type") String favoriteType,
                                                    @Query("favorite_id") String resId);

    @DELETE("favorites/{favorite_id}")
    Observable<Void> deleteFavorite(@Path("favorite_id") String favoriteId);

    /**
     * Top and cancel-top send the same FavoriteTopBean body and differ only in the action path.
     */
    @PUT("favorites/actions/top")
    Observable<Void> putFavoriteTop(@Body FavoriteTopBean body);

    @PUT("favorites/actions/cancel_top")
    Observable<Void> putFavoriteCancelTop(@Body FavoriteTopBean body);

    /**
     * Each id in the list is sent as a separate favorite_id query parameter.
     */
    @DELETE("favorites/actions/batch_delete")
    Observable<Void> deleteFavorites(@Query("favorite_id") List<String> favoritesId);

    @GET("micro_courses/{micro_course_id}")
    Observable<MicroCourseBean> getMicroCourse(@Path("micro_course_id") String microCourseId);

    @GET("resources_rss/recommend_teacher")
    Observable<RecommendTeacherBean> getRecommendTeacher(@Header("role-type") String role,
                                                         @Query("course") @Nullable String courseCode,
                                                         @Query("offset") int offset,
                                                         @Query("limit") @Nullable int limit);

    /**
     * Matches getRecommendTeacher except for the extra STUDENT-ROLE-EXT header that is sent next
     * to role-type.
     */
    @GET("resources_rss/recommend_student")
    Observable<RecommendStudentBean> getRecommendStudent(@Header("role-type") String role,
                                                         @Header("STUDENT-ROLE-EXT") String studentExt,
                                                         @Query("course") @Nullable String courseCode,
                                                         @Query("offset") int offset,
                                                         @Query("limit") @Nullable int limit);
    @GET("resources_rss/recommend/{teacher_recommend_id}/progress")
    Observable<RecommendProgressBean> getRecommendProgress(@Header("role-type") String role,
                                                           @Path("teacher_recommend_id") String teacherRecommendId);

    @POST("resources_rss/recommend")
    Observable<Void> recommendResource(@Header("role-type") String role,
                                       @Body RecommendResourceBody body);

    /**
     * Updating sends PUT with the evaluation id in the path, while postEvaluateResource creates
     * one with POST to the collection. Both send an EvaluateBodyBean and return an
     * EvaluateItemBean.
     */
    @PUT("evaluates/{evaluate_id}")
    Observable<EvaluateItemBean> putEvaluateResource(@Path("evaluate_id") String evaluateId,
                                                     @Body EvaluateBodyBean body);

    @POST("evaluates")
    Observable<EvaluateItemBean> postEvaluateResource(@Body EvaluateBodyBean body);

    /**
     * All three filters are query parameters, and any of them passed as null is left out of the
     * URL.
     */
    @GET("evaluates")
    Observable<EvaluateListBean> getEvaluates(@Query("evaluate_type") String evaluateType,
                                              @Query("target") String target,
                                              @Query("user_id") String userId);

    /**
     * Unlike the other calls, the response body is read as a String, so the converter setup must
     * be able to produce one.
     */
    @POST("resources/{resource_id}/inform")
    Observable<String> informResource(@Path("resource_id") String resId,
                                      @Body InformResourceBody body);

    @GET("resources/gehua/actions/get_bind_gehua")
    Observable<BoxBindingInfoBean> getBoxBindingInfo();

    /**
     * The code is required: a null value would be dropped from the query string, and the bind
     * request would go out without it.
     */
    @POST("resources/gehua/actions/bind_gehua")
    Observable<Void> bindingBoxByCode(@Query("bind_code") @NonNull String code);

    /**
     * Unbinding is a GET with no parameters, so it carries no body or code.
     */
    @GET("resources/gehua/actions/unbind_gehua")
    Observable<Void> unBindingBox();

    @POST("resources/gehua/actions/push_to_gehua")
    Observable<Void> pushResource2GeHua(@Query("resource_id") String resourceId);

    /**
     * Lists a teacher's students, filtered by course code when one is given.
     */
    @GET("teachers/{teacher_id}/students")
    Observable<ResClassBean> getResClassInfo(@Path("teacher_id") String teacherId,
                                             @Query("course") String courseCode);
}
