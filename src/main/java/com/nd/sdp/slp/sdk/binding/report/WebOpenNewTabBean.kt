/*
 * Holds a new tab's title and link, passed between components as Parcelable.
 */
package com.nd.sdp.slp.sdk.binding.report

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WebOpenNewTabBean(
        val title: String = "", //	必填	新Tab名字
        val href: String = "", //	必填	新Tab链接
) : Parcelable
