/*
 * Retrofit converter factory that looks up a Gson TypeAdapter for each request or response Type.
 * It hands that adapter to GsonRequestBodyConverter or GsonResponseBodyConverter, so all JSON
 * handling shares one Gson configuration.
 */
package com.nd.slp.sdk.networkx.retrofit2

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 根据 Java类型 获取对应的 Gson适配器 进行请求和返回数据的转换.
 */
class SlpGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        // getAdapter is called on each converter lookup, and the adapter is cast to a wildcard
        // type because the factory does not know T statically.
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<*>
        return GsonResponseBodyConverter(adapter)
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody> {
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<*>
        return GsonRequestBodyConverter(gson, adapter)
    }

    companion object {

        /**
         * The constructor is private, so these factory methods are the only way to build one; this
         * overload uses a default Gson.
         */
        fun create(): SlpGsonConverterFactory {
            return create(Gson())
        }

        fun create(gson: Gson): SlpGsonConverterFactory {
            return SlpGsonConverterFactory(gson)
        }
    }

}
