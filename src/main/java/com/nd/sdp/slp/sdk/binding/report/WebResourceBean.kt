/*
 * Holds a resource id and its origin as a Parcelable value.
 */
package com.nd.sdp.slp.sdk.binding.report

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WebResourceBean(
        val id: String = "", //	必填	资源id
        val origin: String = "", //	必填	资源来源
) : Parcelable
