/*
 * Declares the HTTP calls for the favorites feature as a Retrofit interface with RxJava 1 return
 * types, under the "v1/" mapping. It covers listing favorites, deleting them one at a time or in a
 * batch, and pinning or unpinning them. The list calls are paged by offset and limit and take the
 * client role as a "role-type" header. Each method returns an Observable, so with Retrofit's Rx
 * adapter the request is sent only when something subscribes. Calls typed Observable<Void> carry
 * no response body to read.
 */
package com.nd.slp.favorites.network;

import com.nd.sdp.slp.sdk.network.url.annotation.RequestMapping;
import com.nd.sdp.slp.sdk.network.url.annotation.Service;
import com.nd.slp.favorites.network.bean.FaqFavoriteBean;
import com.nd.slp.favorites.network.bean.FavoriteTopBean;
import com.nd.slp.favorites.network.bean.ResourceFavoriteBean;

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
 * 收藏下的所有接口
 */
@Service
@RequestMapping(value = "v1/")
public interface ResRequestService {
    /**
     * 获取收藏列表
     * 可以被搜索
     *
     * @param roleType      终端类型
     * @param resourceTypes
     * @param course
     * @param keyword       搜索词
     * @param offset
     * @param limit
     * @return
     */
    @GET("favorites/resources")
    Observable<ResourceFavoriteBean> getFavorites(@Header("role-type") String roleType, @Query("resource_types") String resourceTypes, @Query("course") String course
            , @Query("keyword") String keyword, @Query(value = "offset") int offset, @Query(value = "limit")int limit);

    /**
     * 批量删除收藏
     * @param favorId
     * @return
     */
    @DELETE("favorites/actions/batch_delete")
    Observable<Void> deleteFavorites(@Query("favorite_id") List<String> favorId);


    /**
     * 删除收藏
     * @param favorId
     * @return
     */
    @DELETE("favorites/{favorite_id}")
    Observable<Void> deleteFavorite(@Path("favorite_id") String favorId);

    /**
     * Lists FAQ answer favorites with the same role header, keyword and offset/limit paging as
     * getFavorites, but without the resource type and course filters. The response is read into
     * FaqFavoriteBean.
     */
    @GET("favorites/faq_answers")
    Observable<FaqFavoriteBean> getFaqFavorites(@Header("role-type") String roleType, @Query("keyword")String keyword, @Query("offset")int offset, @Query("limit")int limit);


    /**
     * Sends a FavoriteTopBean as the request body to unpin the favorite whose id it holds.
     */
    @PUT("favorites/actions/cancel_top")
    Observable<Void> putFavoriteCancelTop(@Body FavoriteTopBean favorId);


    /**
     * Takes the same body shape as putFavoriteCancelTop, and the two calls differ only in path.
     * Calling this and then cancel_top with the same id pins an item and then unpins it.
     */
    @PUT("favorites/actions/top")
    Observable<Void> putFavoriteTop(@Body FavoriteTopBean favorId);
}
