/*
 * Retrofit GET call under the v1 service prefix. The exam id fills the URL path, and the parsed
 * status arrives as a Flowable.
 */
package com.nd.slp.student.exam.network

import com.nd.slp.sdk.networkx.annotation.Service
import com.nd.slp.student.exam.network.data.QomExamStatusData
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Path

@Service("v1/")
interface ExamNetworkServiceV1 {

    @GET("qom/exams/{exam_id}/my_exams_info")
    fun getQomExamStatus(@Path("exam_id") examId: String): Flowable<QomExamStatusData>
}
