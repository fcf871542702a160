package com.nd.slp.sdk.networkx.data

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import kotlinx.android.parcel.Parcelize

/**
 * 批量获取接口结果，以逐项方式获取结果，结果字段解析对象
 * @param A:Parcelable 结果中，"Result"字段的类型
 *
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class BatchGetResultItemInfo<A : Parcelable>(
        var http_status: String = "" //此处字段名与接口字段保持一致
        , val result: A? = null): Parcelable
