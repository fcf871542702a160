/*
 * Turns a batch response into per-item callbacks for subclasses. onSuccess calls onAddBegin,
 * passes each item's result to addResponseItem, then calls onAddFinish. An item whose http_status
 * is not "200" or whose result is null stops the loop through failMethod, and onAddFinish is then
 * never called.
 */
package com.nd.slp.sdk.networkx

import android.os.Parcelable

import com.fasterxml.jackson.databind.ObjectMapper
import com.nd.sdp.slp.common.intf.IToastView
import com.nd.slp.sdk.networkx.data.BatchGetResultInfo

import java.lang.ref.Reference

import kotlin.jvm.JvmStatic

/**
 * 支持批量请求时回调处理基类
 *
 * @param <T> 每一个结果的类型
 * @param <V> 显示错误信息的视图类型
 */
@Deprecated("教师端组件、诊断-批阅组件（中的教师批阅模块）、学生端组件（中的学版模块）使用了maf框架，后续重构中应统一使用retroft2+rxjava2+okhttp3")
abstract class IBatchBizCallback<T, V : IToastView>(toastView: Reference<V>?, var mResultClass: Class<T>) : IBizCallback<BatchGetResultInfo, V>(toastView) {


    constructor(resultClass: Class<T>) : this(null, resultClass)

    override fun onSuccess(result: BatchGetResultInfo) {
        val resultItems = result.results
        onAddBegin()
        // An empty results list goes straight from onAddBegin to onAddFinish.
        if (resultItems.isNotEmpty()) {
            for (resultItemInfo in resultItems) {
                if (resultItemInfo.http_status != 200.toString()) {
                    failMethod()
                    return
                }
                val itemResult = resultItemInfo.result
                if (null != itemResult) {
                    addResponseItem(itemResult)
                } else {
                    failMethod()
                    return
                }
            }
        }
        onAddFinish()
    }

    /**
     * Reports HTTP code 499 with an empty error code, so IBizCallback.onFailure shows the generic
     * get-data-failed toast.
     */
    fun failMethod() {
        onFailure(499, "", "")
    }

    abstract fun addResponseItem(result: Parcelable)

    abstract fun onAddBegin()

    abstract fun onAddFinish()

    companion object {
        // A single ObjectMapper, created on first use, is shared by every batch callback.
        @JvmStatic
        val objMapper by lazy { ObjectMapper() }
    }
}
