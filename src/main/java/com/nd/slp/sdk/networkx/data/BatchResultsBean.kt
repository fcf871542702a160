/*
 * Holds a parcelable list of batch results, each pairing an HTTP status string with an optional
 * result.
 */
package com.nd.slp.sdk.networkx.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 批量获取接口请求，消息体结果字段描述
 *
 */
@Parcelize
data class BatchResultsBean(var results: MutableList<ResultBean<*>> = arrayListOf()): Parcelable {
    /**
     * Bounding A to Parcelable lets result be written into the parcel along with the status.
     */
    @Parcelize
    data class ResultBean<A : Parcelable>(
            var http_status: String = "" //此处字段名与接口字段保持一致
            , val result: A? = null) : Parcelable
}
