/*
 * Carries a lesson's course id and history flag as a Parcelable value.
 */
package com.nd.sdp.slp.sdk.binding.report

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WebLessonDetailBean(
        val course_id: String = "", //	必填	课程id
        val is_history: Boolean = false, //	必填	是否可播放
) : Parcelable
