/*
 * Declares two Retrofit GET endpoints, one for the common code table and one for a knowledge tag
 * tree. Both send an `If-Modified-Since` header, so the server can answer 304 when nothing
 * changed. Retrofit leaves the header out when the value is null, which forces a full download.
 */
package com.nd.sdp.slp.datastore

import com.nd.sdp.slp.datastore.knowledge.KnowledgeRealm
import com.nd.sdp.slp.datastore.realmdata.CommonCode
import com.nd.slp.sdk.networkx.annotation.Service

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * In `getTag`, every query parameter except `curriculumCriteria` must be given, and
 * `curriculumCriteria` falls back to its default when omitted.
 */
@Service("v1/")
interface SlpStoreServiceK {

    /**
     * 获取通用代码表
     *
     * @param lastModified 上次修改时间
     */
    @GET("commonapi/get_codes")
    fun getCodes(@Header("If-Modified-Since") lastModified: String?): Call<List<CommonCode>>

    /**
     * 获取知识树
     * @param tagType 标签类型
     */
    @GET("tags/action/get")
    fun getTag(@Header("If-Modified-Since") lastModified: String?,
               @Query("course") course:String,
               @Query("tag_type") tagType: String,
               @Query("edu_period") period: String,
               @Query("curriculum_criteria") curriculumCriteria: String="2011"): Call<KnowledgeRealm>
}
