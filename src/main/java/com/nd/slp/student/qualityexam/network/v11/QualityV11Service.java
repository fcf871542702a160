/*
 * Retrofit service mapped under the v1.1/ prefix with one GET call that fetches from
 * qom/exams/actions/my_exams and emits the result as an Rx Observable of MyExamsModel.
 */
package com.nd.slp.student.qualityexam.network.v11;

import com.nd.sdp.slp.sdk.network.url.annotation.RequestMapping;
import com.nd.sdp.slp.sdk.network.url.annotation.Service;
import com.nd.slp.student.qualityexam.model.MyExamsModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 赛事v1.1接口
 */
@RequestMapping("v1.1/")
@Service
public interface QualityV11Service {
    /**
     * The three arguments go out as the query parameters limit, qom_module_code and is_submit.
     */
    @GET("qom/exams/actions/my_exams")
    Observable<MyExamsModel> getMyExams(@Query("limit") int limit, @Query("qom_module_code") String qomModuleCode, @Query("is_submit") String status);
}
