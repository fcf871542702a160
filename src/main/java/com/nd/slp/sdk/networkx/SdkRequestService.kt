/*
 * Declares, as Retrofit annotations, the HTTP endpoints the SDK calls for banners, heartbeats,
 * user info, favorites, user events, batch lookups, mobile numbers, course configs, templates and
 * exam draws. Retrofit builds the implementation, filling each request's URL, headers and JSON
 * body from the Path, Query, Header and Body parameters. Methods returning Call send nothing until
 * the caller executes or enqueues them. Flowable and Completable results need an RxJava call
 * adapter and run on subscription.
 */
package com.nd.slp.sdk.networkx

import com.nd.slp.sdk.networkx.annotation.Service
import com.nd.slp.sdk.networkx.data.BannerBeans
import com.nd.slp.sdk.networkx.data.BatchGetBodyBean
import com.nd.slp.sdk.networkx.data.BatchResultsBean
import com.nd.slp.sdk.networkx.data.DownloadTemplateBean
import com.nd.slp.sdk.networkx.data.ExamDrawBean
import com.nd.slp.sdk.networkx.data.ExamDrawCheckBean
import com.nd.slp.sdk.networkx.data.FavoriteRecordIdResponse
import com.nd.slp.sdk.networkx.data.FavoriteStatus
import com.nd.slp.sdk.networkx.data.HeartbeatBodyBean
import com.nd.slp.sdk.networkx.data.SlpSystemConfig
import com.nd.slp.sdk.networkx.data.UpdateMobileBody
import com.nd.slp.sdk.networkx.data.UserEventBodyBean
import com.nd.slp.sdk.networkx.data.UserInfo
import com.nd.slp.sdk.networkx.data.UserUpdatePwdBean

import io.reactivex.Completable
import io.reactivex.Flowable

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * SDK基础服务请求服务<br></br>
 *
 */
@Service("v1/")
internal interface SdkRequestService {

    /**
     * Sends banner_type as a query string, e.g. getBanners("top") requests
     * banners?banner_type=top.
     */
    @GET("banners")
    fun getBanners(@Query("banner_type") bannerType: String): Flowable<BannerBeans>

    /**
     * 上传心跳
     */
    @POST("commonapi/heartbeat")
    fun postHeartbeat(@Body bodyBean: HeartbeatBodyBean = HeartbeatBodyBean()): Call<Void>

    @GET("master_info")
    fun getMasterInfo(): Call<UserInfo>

    /**
     * Posts with no body; the reply is parsed into UserUpdatePwdBean.
     */
    @POST("users/password/actions/record_modify")
    fun recordModify(): Call<UserUpdatePwdBean>

    /**
     * Completable only reports success or failure; any response body is dropped.
     */
    @DELETE("favorites/{favorite_id}")
    fun deleteFavorite(@Path("favorite_id") favoriteId: String): Completable

    /**
     * Both values replace path segments, so favorite("a", "b") posts to favorites/a/b with no
     * body.
     */
    @POST("favorites/{favorite_type}/{favorite_id}")
    fun favorite(@Path("favorite_type") favorite_type: String, @Path("favorite_id") favorite_id: String): Flowable<FavoriteRecordIdResponse>

    /**
     * 查询收藏状态
     * @param favorite_type 收藏类型
     * @param favorite_id 资源(收藏内容)id
     */
    @GET("favorites/{favorite_type}/actions/query_status")
    fun queryStatus(@Path("favorite_type") favorite_type: String, @Query("favorite_id") favorite_id: String): Flowable<FavoriteStatus>

    /**
     * 用于向用户添加事件
     */
    @POST("users/{user_id}/events")
    fun postUserEvent(@Path("user_id") user_id: String, @Body bodyBean: UserEventBodyBean): Completable

    /**
     * 获取BatchGetResults
     */
    @POST("commonapi/batch_get")
    fun getBatchGetResults(@Body bodyBean: BatchGetBodyBean): Flowable<BatchResultsBean>

    /**
     * 设置手机号<br></br>
     */
    @PUT("users/{user_id}/mobile")
    fun updateMobile(@Path("user_id") userId: String, @Body updateMobileBody: UpdateMobileBody): Call<ResponseBody>

    /**
     * Fixed path with no parameters; the config name is part of the URL.
     */
    @GET("configs/course_image_common")
    fun getCourseImageConfig(): Flowable<SlpSystemConfig>

    /**
     * A null userId makes Retrofit leave out the user_id query parameter entirely.
     */
    @GET("users/actions/get_user_info")
    fun getUserInfo(@Query("user_id") userId: String?): Call<UserInfo>

    /**
     * 获取课程下载模块类型
     */
    @GET("templates")
    fun getTemplates(@Query("category") category: String): Flowable<MutableList<DownloadTemplateBean>>

    /**
     * 获取考试抽题信息
     */
    @GET("papers/{paper_id}/actions/draw_check")
    fun getExamDrawCheck(
        @Header("role-type") roleType: String,
        @Path("paper_id") paperId: String
    ): Flowable<ExamDrawCheckBean>

    /**
     * 获取考试抽题
     */
    @POST("papers/{paper_id}/actions/draw")
    fun postExamDraw(
        @Header("role-type") roleType: String,
        @Path("paper_id") paperId: String
    ): Flowable<ExamDrawBean>

}
