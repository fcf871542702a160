/*
 * Converts each batch item to T, collects the items in order and hands the list to onBatchSuccess.
 * If mResultClass is String, the item is written as JSON text. Otherwise it is converted with the
 * shared ObjectMapper's convertValue. A conversion error is logged, sets mItemFailed and reports
 * failure. onAddBegin resets both fields, so one instance can serve several batches in turn.
 */
package com.nd.slp.sdk.networkx

import android.os.Parcelable

import com.fasterxml.jackson.core.JsonProcessingException
import com.nd.sdp.slp.common.intf.IToastView
import com.nd.smartcan.commons.util.logger.Logger

import java.lang.ref.Reference

/**
 * 批量请求时，返回结果处理基类
 */
@Deprecated("教师端组件、诊断-批阅组件（中的教师批阅模块）、学生端组件（中的学版模块）使用了maf框架，后续重构中应统一使用retroft2+rxjava2+okhttp3")
abstract class IBatchObjectResponseCallback<T, V : IToastView> : IBatchBizCallback<T, V> {
    private val mResultItems = mutableListOf<T>()
    /**
     * Set by any conversion error, so that onAddFinish does not report success after a failure.
     */
    private var mItemFailed = false


    constructor(resultClass: Class<T>) : super(resultClass)

    constructor(toastView: Reference<V>, resultClass: Class<T>) : super(toastView, resultClass)


    override fun onAddBegin() {
        mResultItems.clear()
        mItemFailed = false
    }

    override fun addResponseItem(result: Parcelable) {
        try {
            //结果类型为String时，直接序列化为JSON字符串
            val t: T = (if (mResultClass == String::class.java) {
                IBatchBizCallback.objMapper.writeValueAsString(result)
            } else {
                IBatchBizCallback.objMapper.convertValue(result, mResultClass)
            }) as T
            mResultItems.add(t)
        } catch (ex: IllegalArgumentException) {
            Logger.e("IBatchObjectResponseCallback", ex.message)
            mItemFailed = true
            failMethod()
        } catch (ex: JsonProcessingException) {
            Logger.e("IBatchObjectResponseCallback", ex.message)
            mItemFailed = true
            failMethod()
        }

    }

    /**
     * Returns early because failMethod has already reported the error.
     */
    override fun onAddFinish() {
        if (mItemFailed) {
            return
        }
        // The internal list is passed and cleared by the next onAddBegin, so a caller keeping
        // results past that needs a copy.
        onBatchSuccess(mResultItems)
    }

    /**
     * 批量请求成功处理
     *
     * @param resultItems 批量请求结果集合
     */
    abstract fun onBatchSuccess(resultItems: List<T>)

}
