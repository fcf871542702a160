/*
 * Builds the request URL and query string for maf-based requests by reflecting over the subclass's
 * own fields that carry RestfulFieldProvider. getUrl prefixes the base API from RequestClient.
 * realUrl then fills BIND fields into "${name}" placeholders and appends PARAMS fields as a raw
 * query, while getParamsString joins PARAMS fields, URL-encoded through parseValue, without a
 * leading "?". Both skip fields that lack the annotation, set ignoreField, or use any other type.
 */
package com.nd.slp.sdk.networkx.request

import android.net.Uri

import com.nd.android.component.mafnet.BaseRequest
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider
import com.nd.android.component.mafnet.constant.FieldType
import com.nd.slp.sdk.networkx.RequestClient
import com.nd.smartcan.commons.util.logger.Logger

import java.lang.reflect.Field

/**
 * @Remark Deprecated
 * 教师端组件、诊断-批阅组件（中的教师批阅模块）、学生端组件（中的学版模块）使用了maf框架，
 * 后续重构中应统一使用retroft2+rxjava2+okhttp3
 */
@Deprecated("教师端组件、诊断-批阅组件（中的教师批阅模块）、学生端组件（中的学版模块）使用了maf框架，" +
        "后续重构中应统一使用retroft2+rxjava2+okhttp3")
open class CommonRequest : BaseRequest() {
    /**
     * Every URL built here starts with RequestClient.getBaseApi() followed by the path that
     * BaseRequest.getUrl returns.
     */
    override fun getUrl(): String = RequestClient.getBaseApi() + super.getUrl()

    //实际Url  拼接path field 和  params field
    val realUrl: String
        get() {
            // Starts from RequestClient.getBaseApi() + super.url; each BIND field then replaces its
            // "${fieldName}" placeholder in this string.
            var url = getUrl()
            // declaredFields covers only fields declared on the runtime subclass, not inherited
            // ones, and Java gives them in no fixed order, so query parameter order follows
            // whatever order reflection returns.
            val fs = javaClass.declaredFields
            val paramsBuilder = StringBuilder()
            for (f in fs) {
                try {
                    f.isAccessible = true
                    val fieldProvider = f.getAnnotation(RestfulFieldProvider::class.java)
                    val value = f[this]
                    if (fieldProvider != null && !fieldProvider.ignoreField) {
                        when (fieldProvider.type) {
                            FieldType.BIND -> {
                                val s = "\${" + f.name + "}"
                                if (value == null) {
                                    // A null BIND field has no value to substitute, and this
                                    // NullPointerException is not caught below, so it escapes
                                    // realUrl.
                                    throw NullPointerException()
                                }
                                // Example: ".../v1/class/${id}" with id = 7 becomes
                                // ".../v1/class/7", and every occurrence of the placeholder is
                                // replaced.
                                url = url.replace(s, value.toString())
                            }

                            FieldType.PARAMS -> {
                                if (value == null) {
                                    continue
                                }
                                if (paramsBuilder.isEmpty()) {
                                    paramsBuilder.append("?")
                                } else {
                                    paramsBuilder.append("&")
                                }
                                // Values are appended with toString and no encoding: page = 2 and
                                // size = 10 give "?page=2&size=10", and null PARAMS fields are
                                // dropped.
                                paramsBuilder.append(f.name).append("=").append(value)
                            }

                            else -> {}
                        }
                    }
                } catch (e: IllegalAccessException) {
                    // Only access failures are caught; they are logged, and the loop goes on to
                    // the next field.
                    Logger.e("CommonRequest", e.message)
                }

            }
            if (paramsBuilder.isNotEmpty()) {
                url = url + paramsBuilder.toString()
            }
            return url
        }

    override fun getParamsString(): String {
            val paramsBuilder = StringBuilder()
            val fs = javaClass.declaredFields
            for (f in fs) {
                try {
                    f.isAccessible = true
                    val fieldProvider = f.getAnnotation(RestfulFieldProvider::class.java)
                    val value = f[this]

                    if (fieldProvider != null && !fieldProvider.ignoreField) {
                        // This uses the same field filter as realUrl, but each pair goes through
                        // parseValue, so values are URL-encoded and no "?" is added; with no
                        // non-null PARAMS field the result is an empty string.
                        if (fieldProvider.type == FieldType.PARAMS) {
                            if (value == null) {
                                continue
                            }
                            if (paramsBuilder.isNotEmpty()) {
                                paramsBuilder.append("&")
                            }
                            paramsBuilder.append(parseValue(f, value))
                        }
                    }
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }

            }
            return paramsBuilder.toString()
        }

    private fun parseValue(field: Field, value: Any?): String {
        if (value == null) {
            return ""
        }
        var valueStr = ""
        if (value is String) {
            valueStr = value.toString()
        } else {
            // A List becomes its String elements joined by commas, so ["a","b"] gives "a,b"; the
            // text of non-String elements is left out.
            if (value is List<*>) {
                val list = value
                val length = list.size
                for (i in 0 until length) {
                    val subValue = list[i]
                    if (subValue is String) {
                        valueStr += subValue.toString()
                        if (i + 1 < length) {
                            valueStr += ","
                        }
                    }
                }
            } else {
                valueStr = value.toString()
            }
        }
        // Uri.encode escapes the value text only, so "a,b" yields "name=a%2Cb" with the field name
        // unescaped.
        return field.name + "=" + Uri.encode(valueStr)
    }
}
