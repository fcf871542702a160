/*
 * Declares the Retrofit GET endpoint for a student's knowledge-point rates in one course. The
 * rates come back as an RxJava Observable, which the personal map screen creates through
 * RequestClient.buildService.
 */
package com.nd.android.slp.teacher.module.knowlegemap.service;

import android.support.annotation.NonNull;

import com.nd.sdp.slp.datastore.bean.CourseRatesBean;
import com.nd.sdp.slp.sdk.network.url.annotation.RequestMapping;
import com.nd.sdp.slp.sdk.network.url.annotation.Service;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The course code fills the path segment and is marked NonNull, while the user id and education
 * period are sent as the user_id and edu_period query parameters.
 */
@Service
@RequestMapping("v1/")
public interface KnowledgeService {

    /**
     * 获取学生在课程下的知识点测评状态
     *
     * @param courseCode 课程编码
     * @param userId     学生id
     * @param eduPeriod  学段
     * @return 课程知识点测评状态
     */

    @GET("m/uts_rates/{course}")
    Observable<CourseRatesBean> getCourseRates(@NonNull @Path("course") String courseCode,
                                               @Query("user_id")String userId,
                                               @Query("edu_period")String eduPeriod);
}
