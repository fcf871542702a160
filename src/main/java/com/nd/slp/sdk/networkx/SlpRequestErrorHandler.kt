/*
 * Reacts to failed responses by logging and starting account actions. Invalid tokens or denied
 * access open the logout page, and expired tokens or bad nonces refresh the token. Timestamp
 * mismatches resync the server time.
 */
package com.nd.slp.sdk.networkx

import com.nd.sdp.slp.common.utils.Log
import com.nd.smartcan.accountclient.UCManager
import com.nd.smartcan.appfactory.AppFactory
import com.nd.smartcan.frame.util.AppContextUtils
import java.net.HttpURLConnection

/**
 * HTTP请求错误处理器，根据不同的错误码进行相应处理<br>
 * 比如 Sats过期，则重新获取token
 *
 */
internal object SlpRequestErrorHandler {
    /**
     * The log tag is the fully qualified class name.
     */
    private val TAG = SlpRequestErrorHandler::class.java.name

    fun handleErrorResponse(requestUrl: String, errorCode: Int, errorResponseBean: ErrorResponseBean?) {
        Log.e(TAG, "handleErrorCode code:$errorCode")
        // A parsed error with a non-blank code takes precedence, and unlisted codes do nothing.
        // Only when the bean is absent or blank does a bare 401 trigger a server time update.
        if (null != errorResponseBean && !errorResponseBean.code.isBlank()) {
            // 标准错误返回, 根据错误码进行处理
            when (errorResponseBean.code) {
                "UC/AUTH_INVALID_TOKEN", // token无效
                "WAF/ACCESS_DENIED" -> {// 权限验证失败，有可能是sats token过期
                    val appFactory = AppFactory.instance() //推出到登录界面
                    appFactory.iApfPage.goPage(AppContextUtils.getContext(), "cmp://com.nd.sdp.uc_component/logout")
                }

                "UC/AUTH_TOKEN_EXPIRED", // token过期
                "UC/NONCE_INVALID" // 返回随机串是无效的（需要重新获取Nonce保证nonce有效后，重新签名）
                    -> UCManager.getInstance()  // sats过期返回，重新获取SATS
                        .refreshToken()

                "WAF/URI_NOT_FOUND" // 请求地址不存在，资源无效
                -> Log.e(TAG, "请求链接不存在：$requestUrl")

                "UC/AUTH_INVALID_TIMESTAMP" // 请求发起与服务器时间不一致
                -> UCManager.getInstance().updateServerTime()

                else -> {
                }
            }
        } else if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // 这种到服务器时间有误
            UCManager.getInstance().updateServerTime()
        }
    }
}
