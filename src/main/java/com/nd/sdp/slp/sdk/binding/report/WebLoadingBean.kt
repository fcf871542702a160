/*
 * Carries a page loading status string as a Parcelable value.
 */
package com.nd.sdp.slp.sdk.binding.report

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WebLoadingBean(
        val loading_status: String = "", //	必填	页面加载状态
) : Parcelable
