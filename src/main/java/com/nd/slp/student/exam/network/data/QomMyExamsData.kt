/*
 * Parcelable Gson model of one page of exams: a total count beside the page's items, each nested
 * item carrying title, score, status, paper and session ids and display fields. Missing keys keep
 * zero, false or empty defaults.
 */
package com.nd.slp.student.exam.network.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QomMyExamsData constructor(
        val total: Int = 0,
        val items: List<QomMyExamItemData> = emptyList()
) : Parcelable {
    @Parcelize
    data class QomMyExamItemData constructor(
            val id: String = "",
            val title: String = "",
            @SerializedName("qom_exam_type") val qomExamType: String = "",
            val score: Float = 0.0f,
            var status: String = "",
            val grade: String = "",
            @SerializedName("year_period_code") val yearPeriodCode: String = "",
            @SerializedName("session_id") var sessionId: String = "",
            @SerializedName("paper_id") val paperId: String = "",
            @SerializedName("top") val isTop: Boolean = false,
            @SerializedName("create_date") val createDate: String = "",
            @SerializedName("img_url") val imgUrl: String = "",
            val summary: String = "",
            @SerializedName("is_collection") val isCollection: Boolean = false,
            @SerializedName("favorite_id") val favoriteId: String = ""
    ) : Parcelable
}
