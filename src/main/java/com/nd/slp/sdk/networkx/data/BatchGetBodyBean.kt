package com.nd.slp.sdk.networkx.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 批量获取接口请求，消息体结果字段描述
 *
 */
@Parcelize
data class BatchGetBodyBean(var urls: MutableList<String> = arrayListOf()): Parcelable
