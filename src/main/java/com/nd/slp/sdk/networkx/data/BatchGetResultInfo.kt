package com.nd.slp.sdk.networkx.data

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import kotlinx.android.parcel.Parcelize

/**
 * 批量获取接口结果，结果字段描述
 *
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class BatchGetResultInfo(var results: MutableList<BatchGetResultItemInfo<*>> = arrayListOf()) : Parcelable
