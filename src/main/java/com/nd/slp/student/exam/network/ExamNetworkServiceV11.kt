/*
 * Retrofit call under the v1.1 prefix that lists exams filtered by two module codes. It pages by
 * offset and limit and returns one QomMyExamsData page.
 */
package com.nd.slp.student.exam.network

import com.nd.slp.sdk.networkx.annotation.Service
import com.nd.slp.student.exam.network.data.QomMyExamsData
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Query

@Service("v1.1/")
interface ExamNetworkServiceV11 {

    /**
     * Retrofit leaves out a null query parameter, so is_submit is sent only when isSubmit is
     * given.
     */
    @GET("qom/exams/actions/my_exams")
    fun getMyQomExams(
        @Query("qom_module_parent_code") parentCode: String,
        @Query("qom_module_code") moduleCode: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("is_submit") isSubmit: String? = null
    ): Flowable<QomMyExamsData>

}
