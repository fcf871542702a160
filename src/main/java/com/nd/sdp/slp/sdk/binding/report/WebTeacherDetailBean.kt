/*
 * Carries one teacher id; defaults allow construction with no arguments.
 */
package com.nd.sdp.slp.sdk.binding.report

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WebTeacherDetailBean(
        val teacher_id: String = "", //	必填	讲师id
) : Parcelable
