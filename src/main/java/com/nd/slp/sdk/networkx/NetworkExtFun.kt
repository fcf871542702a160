/*
 * Extension functions for the networking layer: they move Rx streams onto worker and main-thread
 * schedulers, read a response body as text, turn an HTTP error body into an ErrorResponseBean and
 * its code, and add a TLS 1.2 hook to an OkHttp builder. The error path runs from
 * Throwable.getSdpNativeCode to Throwable.getErrResponseBean, then
 * HttpException.getErrResponseBean, ResponseBody.getContent and finally Gson. Reading and parsing
 * failures are caught along the way and end as null or "UNKNOWN" rather than being thrown.
 */
package com.nd.slp.sdk.networkx

import com.google.gson.Gson
import com.nd.sdp.slp.common.utils.Log
import com.nd.slp.sdk.networkx.https.Tls12SocketFactory
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * 数据流处理扩展
 */
@JvmOverloads
public fun<T> Observable<T>.schedule(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread()): Observable<T> {
    // subscribeOn picks where upstream work runs and observeOn picks where downstream callbacks
    // run, so with the defaults work happens on the io pool and results arrive on the Android main
    // thread.
    return this.subscribeOn(subscribeOn).observeOn(observeOn)
}

/**
 * 数据流处理扩展
 */
@JvmOverloads
public fun<T> Flowable<T>.schedule(
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread()): Flowable<T> {
    return this.subscribeOn(subscribeOn).observeOn(observeOn)
}

/**
 * 获取返回的body数据
 */
fun ResponseBody.getContent(): String? {
    var strBody: String? = null
    try {
        val contentLength = this.contentLength()

        val source = this.source()
        source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.

        val buffer = source.buffer()

        // UTF-8 is kept unless the type is application/json and declares a charset, so other types
        // such as text/plain are read as UTF-8 whatever they declare.
        var charset = Charset.forName("UTF-8")
        val contentType = this.contentType()
        if (contentType != null) {
            if (("application" == contentType.type() && "json" == contentType.subtype())) {
                try {
                    charset = contentType.charset(charset)
                } catch (e: UnsupportedCharsetException) {
                    Log.d("NetworkExtFun.ResponseBody.getContent()", "Couldn't decode the response body; charset is likely malformed.")
                }

            }
        }
        // contentLength is -1 when the length is unknown, so only a body declared empty yields
        // null. Reading from a clone leaves the source's buffer unconsumed.
        if (contentLength != 0L) {
            strBody = buffer.clone().readString(charset)
        }

    } catch (e: IOException) {
        // After an IOException the method still returns whatever strBody holds, which is null if
        // the read never finished.
        e.printStackTrace()
    }

    return strBody

}

/**
 * HttpException中获取错误错误码，请先检查HttpException是否成功返回，即response.isSuccessful()，在使用该方法。
 */
fun HttpException.getErrResponseBean(): ErrorResponseBean? {
    var errResponse: ErrorResponseBean? = null

    val response = this.response()
    val body = response.errorBody()
    val strBody = body.getContent()
    // A blank body returns null before Gson is tried.
    if (strBody == null || strBody.isBlank()) {
        return null
    }

    try {
        // Malformed JSON is caught below and also ends as null.
        errResponse = Gson().fromJson(strBody, ErrorResponseBean::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return errResponse
}

/**
 * 从异常中获取错误信息，如果异常是HttpException，且它返回错误信息，则提取错误信息返回，否则返回null
 */
fun Throwable.getErrResponseBean(): ErrorResponseBean? {
    var errResponse: ErrorResponseBean? = null
    // Any throwable that is not an HttpException, such as a timeout, gives null.
    if (this is HttpException) {
        errResponse = this.getErrResponseBean()
    }
    return errResponse
}

/**
 * 提取异常原生错误码，如果异常是并非http异常或无法提取错误错误码情况，返回字符串"UNKNOWN"
 */
fun Throwable.getSdpNativeCode(): String {
    var errorCode = "UNKNOWN"

    if (this is HttpException) {
        val errResponse = this.getErrResponseBean()
        if (errResponse != null) {
            // The code from the bean is used as is and replaces "UNKNOWN" only when a bean was
            // parsed.
            errorCode = errResponse.code
        }
    }
    return errorCode
}

fun OkHttpClient.Builder.enableTls12OnKitkat(): OkHttpClient.Builder {
    return Tls12SocketFactory.enableTls12OnKitkat(this)
}
