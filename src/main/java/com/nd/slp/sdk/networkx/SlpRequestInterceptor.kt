/*
 * Signs each outgoing request, then checks the response. For status 400 or above, it tries to
 * parse an uncompressed body as ErrorResponseBean and passes the result, the status and the URL to
 * SlpRequestErrorHandler. The response goes back to the caller unchanged.
 */
package com.nd.slp.sdk.networkx

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.io.IOException
import java.net.HttpURLConnection

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.HttpHeaders

/**
 * 教育云平台内部接口 请求拦截器, 在此添加认证信息并处理错误返回<br>
 *
 */
class SlpRequestInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        var builder = originalRequest.newBuilder()

        // The !! throws if the URL can't be re-parsed; the normalized string is used both for
        // signing and as the new request URL.
        val originalRequestUrl = HttpUrl.parse(originalRequest.url().toString())!!
            .uri().toString()
        builder = builder.url(originalRequestUrl)
        // 增加认证信息Authorization
        SdpAuthorization.addAuthorization(originalRequestUrl, originalRequest.method(), builder)
        val request = builder.build()

        val response = chain.proceed(request)
        if (response.code() >= HttpURLConnection.HTTP_BAD_REQUEST) {
            //有错误信息时，尝试读取
            var errorResponseBean: ErrorResponseBean? = null
            // Skips bodies whose Content-Encoding is something other than identity, e.g. gzip,
            // since they can't be read as JSON text.
            if (HttpHeaders.hasBody(response) && !bodyEncoded(response.headers())) {
                val body = response.body()
                val strBody = body.getContent()
                if (null != strBody) {
                    try {
                        errorResponseBean = Gson().fromJson(strBody, ErrorResponseBean::class.java)
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                    }
                }
            }
            // Called even when parsing failed, so the handler can still act on a bare 401.
            SlpRequestErrorHandler.handleErrorResponse(originalRequestUrl, response.code(), errorResponseBean)

        }
        return response
    }

    private fun bodyEncoded(headers: Headers): Boolean {
        val contentEncoding = headers.get("Content-Encoding")
        return contentEncoding != null && !contentEncoding.equals("identity", ignoreCase = true)
    }

}
