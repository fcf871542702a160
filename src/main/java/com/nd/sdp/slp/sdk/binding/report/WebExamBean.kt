/*
 * Exam payload parsed from web callbacks; every field defaults to an empty string.
 */
package com.nd.sdp.slp.sdk.binding.report

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class WebExamBean(val exam_id: String = "",  val test_type: String = "", val edu_period: String = "") : Parcelable
