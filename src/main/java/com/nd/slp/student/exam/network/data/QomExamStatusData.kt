/*
 * Parcelable Gson model of one exam's status. Snake_case JSON keys map to camelCase fields, and
 * absent keys keep empty-string defaults.
 */
package com.nd.slp.student.exam.network.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class QomExamStatusData constructor(
        val id: String = "",
        val status: String = "",
        @SerializedName("paper_id") val paperId: String = "",
        @SerializedName("session_id") val sessionId: String = ""
) : Parcelable
