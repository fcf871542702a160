/*
 * Declares, with Retrofit annotations, the favorites HTTP calls under the "v1/" mapping. It covers
 * paged list queries for quality evaluation reports, physical health reports and double-teacher
 * favorites, plus a plain list of exam modules. It also covers deleting one favorite or several at
 * once, and pinning or unpinning favorites. Each call returns an RxJava Observable that the caller
 * subscribes to. The list queries take offset and limit for paging, and Retrofit leaves out any
 * @Query or @Header argument passed as null.
 */
package com.nd.slp.favorites.network;

import com.nd.sdp.slp.sdk.network.url.annotation.RequestMapping;
import com.nd.sdp.slp.sdk.network.url.annotation.Service;
import com.nd.slp.favorites.network.bean.DoubleTeacherFavoriteBean;
import com.nd.slp.favorites.network.bean.ExamModuleBean;
import com.nd.slp.favorites.network.bean.FavPhysicalHeathsItemBean;
import com.nd.slp.favorites.network.bean.FavQualityEvaReportItemBean;
import com.nd.slp.favorites.network.bean.FavoriteTopBean;
import com.nd.slp.favorites.network.bean.FavoritesListBean;
import com.nd.slp.favorites.network.bean.ListEntity;
import com.nd.slp.favorites.network.body.FavoritesParamBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The batch delete repeats the query key once per id, e.g. favorite_id=a&favorite_id=b for two
 * ids. The top and cancel_top paths are each declared twice, once with a FavoriteTopBean body and
 * once with a FavoritesParamBody body. Java picks between these overloads by the static type of
 * the argument, and Retrofit serializes whichever body is given.
 */
@Service
@RequestMapping("v1/")
public interface SlpFavoritesService {
    /**
     * 获取qom 报告收藏列表
     */
    @GET("favorites/qom_reports")
    public Observable<FavoritesListBean<FavQualityEvaReportItemBean>> qomReports(
            @Header("Student-Role-Ext") String studentRoleExt,
            @Query("qom_module_code") String qomModuleCode,
                                                                                   @Query("keyword") String keyword,
                                                                                   @Query("offset") int offset,
                                                                                   @Query("limit") int limit);

    /**
     * 获取体测报告收藏列表
     */
    @GET("favorites/physical_healths")
    public Observable<FavoritesListBean<FavPhysicalHeathsItemBean>> physicalHealths(
            @Header("Student-Role-Ext") String studentRoleExt,
            @Query("report_type") String reportType,
                                                                                   @Query("keyword") String keyword,
                                                                                   @Query("offset") int offset,
                                                                                   @Query("limit") int limit);

    /**
     * 获取测验模块列表
     */
    @GET("qom/exams/modules")
    public Observable<List<ExamModuleBean>> getExamModules();

    /**
     * 获取双师个性化收藏列表
     */
    @GET("favorites/masters")
    public Observable<ListEntity<DoubleTeacherFavoriteBean>> favoritesDoubleTeacher(
            @Query("course") String course,
            @Query("keyword") String keyword,
            @Query("offset") int offset,
            @Query("limit") int limit);

    /**
     * 删除一条收藏
     */
    @DELETE("favorites/{favorite_id}")
    public Observable<Void> deleteFavorite(@Path("favorite_id") String favoriteId);

    /**
     * 批量删除收藏
     */
    @DELETE("favorites/actions/batch_delete")
    public Observable<Void> deleteFavorites(@Query("favorite_id") List<String> favoriteIds);

    /**
     * 置顶
     */
    @PUT("favorites/actions/top")
    public Observable<Void> putFavoriteTop(@Body FavoriteTopBean body);

    /**
     * 取消置顶
     */
    @PUT("favorites/actions/cancel_top")
    public Observable<Void> putFavoriteCancelTop(@Body FavoritesParamBody body);

    /**
     * 置顶
     */
    @PUT("favorites/actions/top")
    public Observable<Void> putFavoriteTop(@Body FavoritesParamBody body);

    /**
     * 取消置顶
     */
    @PUT("favorites/actions/cancel_top")
    public Observable<Void> putFavoriteCancelTop(@Body FavoriteTopBean body);
}
