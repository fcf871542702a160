/*
 * Serializes a value to JSON by writing it through a Gson JsonWriter over a UTF-8 writer into an
 * in-memory okio Buffer, then wraps the buffered bytes as a JSON RequestBody.
 * SlpGsonConverterFactory creates one converter per requested type.
 */
package com.nd.slp.sdk.networkx.retrofit2

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonWriter

import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.Buffer

import retrofit2.Converter

/**
 * 请求转换器.
 *
 * @param T 请求对应的Java类型
 */
class GsonRequestBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) : Converter<T, RequestBody> {

    @Throws(IOException::class)
    override fun convert(value: T): RequestBody? {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), Charset.forName("UTF-8"))
        var jsonWriter: JsonWriter? = null
        try {
            jsonWriter = gson.newJsonWriter(writer)
            adapter.write(jsonWriter, value)
        } catch (e: IOException) {
            // An IOException while writing makes convert return null instead of a body.
            return null
        } finally {
            // Closing the JsonWriter also closes the OutputStreamWriter, which flushes its pending
            // bytes into the buffer before readByteString reads them.
            if (jsonWriter != null)
                jsonWriter.close()
        }

        return RequestBody.create(MEDIA_TYPE, buffer.readByteString())
    }

    companion object {
        /**
         * The media type is a fixed literal, so the non-null assertion applies to a constant
         * string.
         */
        private val MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8")!!
    }
}
