/*
 * Reads the whole response body as a string and parses it with the supplied Gson TypeAdapter. It
 * closes the body on every path and turns empty bodies and read failures into null.
 */
package com.nd.slp.sdk.networkx.retrofit2

import com.google.gson.TypeAdapter

import java.io.IOException

import okhttp3.ResponseBody

import retrofit2.Converter

/**
 * 返回转换器.
 *
 * @param T 返回数据的Java类型
 */
class GsonResponseBodyConverter<T>(//..可以对返回结果先行校验，比如统一检查服务端返回的状态码和错误信息等，再使用后续的Gson适配器进行转化
        private val adapter: TypeAdapter<T>) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody?): T? {
        try {
            val strBody = value?.string()
            // A null or empty body returns null without calling the adapter; only IOException is
            // caught, and other exceptions from fromJson propagate.
            if (strBody.isNullOrEmpty()) return null
            return adapter.fromJson(strBody)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            // This runs after every return and exception, so the body is always released.
            value?.close()
        }
    }
}
