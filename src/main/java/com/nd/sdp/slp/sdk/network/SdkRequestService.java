/*
 * Declares Retrofit endpoints for favorites, paper drawing, configuration, templates, user events
 * and user data, plus a batch fetch. Methods returning an rx Observable run when subscribed, while
 * those returning Call must be executed or enqueued by the caller. Paths have no leading slash, so
 * Retrofit resolves them relative to the base URL.
 */
package com.nd.sdp.slp.sdk.network;

import android.support.annotation.Nullable;

import com.nd.slp.sdk.networkx.data.BatchGetBodyBean;
import com.nd.sdp.slp.sdk.network.bean.BatchResultsBean;
import com.nd.slp.sdk.networkx.data.DownloadTemplateBean;
import com.nd.sdp.slp.sdk.network.bean.ExamDrawBean;
import com.nd.sdp.slp.sdk.network.bean.ExamDrawCheckBean;
import com.nd.sdp.slp.sdk.network.bean.FavoriteRecordIdResponse;
import com.nd.sdp.slp.sdk.network.bean.FavoriteStatus;
import com.nd.slp.sdk.networkx.data.SlpSystemConfig;
import com.nd.sdp.slp.sdk.network.bean.UpdateMobileBody;
import com.nd.sdp.slp.sdk.network.bean.UserEventBodyBean;
import com.nd.slp.sdk.networkx.data.UserInfo;
import com.nd.sdp.slp.sdk.network.bean.UserUpdatePwdBean;
import com.nd.sdp.slp.sdk.network.url.annotation.RequestMapping;
import com.nd.sdp.slp.sdk.network.url.annotation.Service;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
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
 * 请求地址/接口
 */
@RequestMapping("v1/")
@Service
@Deprecated
public interface SdkRequestService {

    /**
     * Retrofit fills both path segments from the arguments and URL-encodes them.
     */
    @POST("favorites/{favorite_type}/{favorite_id}")
    Observable<FavoriteRecordIdResponse> favorite(@Path("favorite_type") String favoriteType,
                                                  @Path("favorite_id") String favoriteId);

    /**
     * Observable<Void> means only completion or error matters; no body is parsed.
     */
    @DELETE("favorites/{favorite_id}")
    Observable<Void> deleteFavorite(@Path("favorite_id") String favoriteId);

    /**
     * favorite_id travels as a query parameter here, unlike the path segment used by favorite.
     */
    @GET("favorites/{favorite_type}/actions/query_status")
    Observable<FavoriteStatus> queryStatus(@Path("favorite_type") String favoriteType,
                             @Query("favorite_id") String favoriteId);

    /**
     * The role-type header is sent with the request; getExamDrawCheck takes the same pair of
     * arguments.
     */
    @POST("papers/{paper_id}/actions/draw")
    Observable<ExamDrawBean> postExamDraw(@Header("role-type") String roleType, @Path("paper_id") String paperId);

    @GET("papers/{paper_id}/actions/draw_check")
    Observable<ExamDrawCheckBean> getExamDrawCheck(@Header("role-type") String roleType, @Path("paper_id") String paperId);

    @GET("configs/course_image_common")
    Observable<SlpSystemConfig> getCourseImageConfig();

    @GET("templates")
    Observable<List<DownloadTemplateBean>> getTemplates(@Query("category") String category);

    @POST("users/{user_id}/events")
    Observable<Void> postUserEvent(@Path("user_id") String user_id, @Body UserEventBodyBean bodyBean);

    /**
     * Returns the raw OkHttp ResponseBody, which the caller must close after reading.
     */
    @PUT("users/{user_id}/mobile")
    Call<ResponseBody> updateMobile(@Path("user_id") String user_id,@Body
            UpdateMobileBody bodyBean);

    /**
     * Retrofit omits a query parameter whose value is null, so a null user_id sends the request
     * without user_id.
     */
    @GET("users/actions/get_user_info")
    Call<UserInfo> getUserInfo(@Query("user_id") @Nullable String user_id);

    @GET("master_info")
    Call<UserInfo> getMasterInfo();

    @POST("users/password/actions/record_modify")
    Call<UserUpdatePwdBean> recordModify();


    /**
     * The whole batch body is POSTed in one request and answered as one BatchResultsBean.
     */
    @POST("commonapi/batch_get")
    Observable<BatchResultsBean> getBatchGetResults(@Body BatchGetBodyBean bodyBean);

}
