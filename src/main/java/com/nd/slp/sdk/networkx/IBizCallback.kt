/*
 * Base for MAF restful callbacks that turns failures into toasts on a view held through a
 * Reference. If the reference is null or cleared, nothing is shown. onFailure maps httpCode 1001
 * to a network-error string and 1002 to a timeout string. Any other code falls back to
 * defaultErrorPrompt. Subclasses supply onSuccess.
 */
package com.nd.slp.sdk.networkx

import com.nd.android.component.mafnet.IRestfulCallback
import com.nd.app.factory.slp.teacher.R
import com.nd.sdp.slp.common.intf.IToastView
import com.nd.slp.sdk.networkx.request.CommonRequest

import java.lang.ref.Reference

/**
 * 回调基类
 */
@Deprecated("教师端组件、诊断-批阅组件（中的教师批阅模块）、学生端组件（中的学版模块）使用了maf框架，后续重构中应统一使用retroft2+rxjava2+okhttp3")
abstract class IBizCallback<T, V : IToastView> @JvmOverloads constructor(toastView: Reference<V>? = null) : IRestfulCallback<T> {

    /**
     * Set from the constructor argument in init and replaced by setToastView.
     */
    var toastViewRef: Reference<V>? = null

    var commonRequest: CommonRequest? = null

    /**
     * Read-only alias of commonRequest for older callers.
     */
    val request: CommonRequest?
        @Deprecated("kotlin编译自动生成getCommonRequest()，该方法是从java代码转换而来，为兼容旧代码，保留该方法")
        get() = commonRequest

    init {
        toastViewRef = toastView
    }

    override fun onFailure(httpCode: Int, errorCode: String, errorMsg: String?) {
        val promptResId: Int
        when (httpCode) {
            1001 -> promptResId = R.string.slp_sdk_common_network_error
            1002 -> promptResId = R.string.slp_sdk_common_network_timeout
            else -> promptResId = defaultErrorPrompt(errorCode)
        }
        if (promptResId != -1) {
            // Example: errorCode "FEP/QUESTION_NOT_EXIST" with message "x" shows "x".
            // "UC/AUTH_TOKEN_EXPIRED" with any message shows the resource string instead.
            if (promptResId == R.string.slp_sdk_get_data_failed && errorMsg != null && "" != errorMsg
                    && errorCode.startsWith("FEP/")) {//只有FEP错误才显示接口返回的错误信息
                showApiErrorMessage(errorMsg)
            } else {
                showToast(promptResId)
            }
        }
    }

    /**
     * 设置显示提示信息的视图引用
     *
     * @param toastView 视图引用
     */
    fun setToastView(toastView: Reference<V>) {
        toastViewRef = toastView
    }

    /**
     * Ignores errorCode. Because it is not open, every code outside 1001 and 1002 gets this
     * string.
     */
    protected fun defaultErrorPrompt(errorCode: String): Int {
        return R.string.slp_sdk_get_data_failed
    }

    protected fun showApiErrorMessage(message: String) {
        // Yields null when no reference is set or its view is gone, and the toast is then skipped.
        val toastView = if (null != toastViewRef) toastViewRef!!.get() else null
        toastView?.showToast(message)
    }

    private fun showToast(promptResId: Int) {
        val toastView = if (null != toastViewRef) toastViewRef!!.get() else null
        toastView?.showToast(promptResId)
    }

    abstract override fun onSuccess(result: T)

}
