/*
 * Declares a Retrofit endpoint under the "v1.1/" prefix that fetches weak knowledge points,
 * emitted as an RxJava Observable of a list.
 */
package com.nd.android.slp.teacher.module.knowlegemap.service;

import com.nd.android.slp.teacher.entity.WeakKnowledgeInfo;
import com.nd.sdp.slp.sdk.network.url.annotation.RequestMapping;
import com.nd.sdp.slp.sdk.network.url.annotation.Service;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

@Service
@RequestMapping("v1.1/")
public interface KnowledgeV11Service {
	/**
	 * Each argument is sent as its named query parameter, so a call sends course, grade,
	 * range_type and range_id.
	 */
	@GET("reports/weak_knowledges")
	public Observable<List<WeakKnowledgeInfo>> getWeaksKnowledge(
			@Query("course") String code, @Query("grade") String gradeCode,
			@Query("range_type") String rangeType,
			@Query("range_id") String rangeId);

}
