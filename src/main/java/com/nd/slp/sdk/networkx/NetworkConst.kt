/*
 * Shared network constants: charset, API version path segments, an autologin query template, SDP
 * error codes and the JSON media type.
 */
package com.nd.slp.sdk.networkx

const val DEFAULT_CHARSET_NAME = "UTF-8"
/** API版本号：v1  */
const val API_VERSION_V1 = "v1/"
/** API版本号：v1.1  */
const val API_VERSION_V1_1 = "v1.1/"

//Auto Login URL template
const val URL_AUTO_LOGIN_TEMPLATE = "autologin?fromway=%1\$s&auth=%2\$s"
/**
 * http请求uc校验失败返回的错误码
 */
const val SDP_ERROR_CODE_UNKNOWN = "UNKNOWN"
/**
 * Error codes use the "package/CODE" form, and the prefix names the platform that raised the
 * error.
 */
const val SDP_ERROR_CODE_UC_TOKEN_EXPIRED = "UC/AUTH_TOKEN_EXPIRED"
const val SDP_ERROR_CODE_UC_INVALID_TIMESTAMP = "UC/AUTH_INVALID_TIMESTAMP"
const val SDP_ERROR_CODE_UC_INVALID_TOKEN = "UC/AUTH_INVALID_TOKEN"
const val SDP_ERROR_CODE_UC_NONCE_INVALID = "UC/NONCE_INVALID"
/** 资源不存在  */
const val SDP_ERROR_CODE_QUESTION_NOT_EXIST = "FEP/QUESTION_NOT_EXIST"
/** 访问被拒绝  */
const val SDP_ERROR_CODE_ACCESS_DENIED = "WAF/ACCESS_DENIED"
const val SDP_ERROR_CODE_URI_NOT_FOUND = "WAF/URI_NOT_FOUND"

//          ========================= http constant values =====================================
const val SDP_HTTP_MEDIA_TYPE = "application"
/**
 * Joined with SDP_HTTP_MEDIA_TYPE, this gives "application/json".
 */
const val SDP_HTTP_MEDIA_SUB_TYPE = "json"
