/*
 * Copies the headers ClientResource reports for a URL onto an OkHttp builder, then adds a
 * MAC-style Authorization header. getMACContent splits the URL into the host and the part after it
 * and maps the method name to an integer code. It then asks SecurityDelegate for a signature and
 * reformats the JSON reply.
 */
package com.nd.slp.sdk.networkx

import android.text.TextUtils

import com.nd.smartcan.core.restful.ClientResource
import com.nd.smartcan.core.security.SecurityDelegate

import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder

import okhttp3.Request

import org.json.JSONObject

/**
 * SDP系统权限验证
 * 统一获取Authorization信息
 *
 */
internal object SdpAuthorization {

    internal fun addAuthorization(requestUrl: String, method: String, builder: Request.Builder) {
        val clientResource = ClientResource(requestUrl)
        val oldHeaders = clientResource.header
        for (header in oldHeaders) {
            var value = header.value
            try {
                val standardValue = URLDecoder.decode(value, "UTF-8")
                // Byte and char counts differ only for non-ASCII text: a decoded Chinese character
                // is one char but several bytes, so it is re-encoded, while ASCII values keep
                // their original form.
                if (standardValue.toByteArray().size != standardValue.length) {
                    value = URLEncoder.encode(standardValue, "UTF-8")
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            } finally {
                // Runs in finally, so the header is still added, with the undecoded value, when
                // the charset lookup fails.
                builder.addHeader(header.name, value)
            }
        }
        // 增加认证信息Authorization
        val macContent = getMACContent(requestUrl, method)
        if (!TextUtils.isEmpty(macContent)) {
            builder.addHeader("Authorization", macContent)
        } else {
            // An empty Authorization header is still added when no MAC could be built.
            builder.addHeader("Authorization", "")
        }
    }

    fun getMACContent(requestUrl: String, method: String): String? {
        val uri = URI.create(requestUrl)
        val host = uri.authority
        val url = uri.toString()
        val getURI = getURI(host, url)
        val sdpMethod = stringToMethod(method)
        var content = SecurityDelegate.getInstance().calculateMACContent(sdpMethod, host, getURI, false)
        // 解析JSON
        try {
            // A reply that isn't JSON is returned as is; missing keys become empty strings, and
            // the header text starts with a space.
            val jsonObject = JSONObject(content)
            content = " MAC id=\"" + jsonObject.optString("access_token") +
                    "\",nonce=\"" + jsonObject.optString("nonce") +
                    "\",mac=\"" + jsonObject.optString("mac") + "\""
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return content
    }

    private fun getURI(host: String?, uri: String): String {
        var URI = ""
        host?.takeIf { it.isNotEmpty() }?.run {
            val index = uri.indexOf(this, ignoreCase = false)
            if (index > -1) {
                val ix = index + this.length
                URI = uri.substring(ix)
            }
        }
        return URI
    }

    /**
     * 转conf的method
     * @param methodStr
     * @return conf method
     */
    private fun stringToMethod(methodStr: String): Int {
        // Case-insensitive; any unknown name falls back to 0, the same code as GET.
        return when {
            methodStr.equals("DEPRECATED_GET_OR_POST", ignoreCase = true) -> -1
            methodStr.equals("get", ignoreCase = true) -> 0
            methodStr.equals("post", ignoreCase = true) -> 1
            methodStr.equals("put", ignoreCase = true) -> 2
            methodStr.equals("delete", ignoreCase = true) -> 3
            methodStr.equals("head", ignoreCase = true) -> 4
            methodStr.equals("options", ignoreCase = true) -> 5
            methodStr.equals("trace", ignoreCase = true) -> 6
            else -> 0
        }
    }

}
