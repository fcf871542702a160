package com.nd.slp.sdk.networkx.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 用户事件上报的消息体
 */
@Parcelize
data class UserEventBodyBean(var event_type: String = "", var target_id: String = "", var range_id: String = "") : Parcelable
