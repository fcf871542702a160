package com.nd.slp.favorites.network;

import com.nd.sdp.slp.sdk.network.url.annotation.RequestMapping;
import com.nd.sdp.slp.sdk.network.url.annotation.Service;
import com.nd.slp.favorites.network.bean.ListEntity;
import com.nd.slp.favorites.network.bean.ReportFavorites;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Favorites requests of API version 1.1.
 */
@Service
@RequestMapping("v1.1/")
public interface SlpFavoritesServiceV11 {

    /**
     * The favorited exam reports, by report type and course (null leaves a filter out).
     */
    @GET("favorites/reports")
    Observable<ListEntity<ReportFavorites>> queryReports(@Query("report_type") String reportType,
                                                          @Query("course") String course,
                                                          @Query("keyword") String keyword,
                                                          @Query("offset") int offset,
                                                          @Query("limit") int limit);
}
