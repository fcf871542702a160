package com.nd.slp.sdk.networkx

import android.os.Parcel
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 *
 * 业务平台sdk通用错误码类
 *
 * 业务平台sdk通用错误码格式为：$package/CODE<,SUBCODE>
 * $package代表错误码所在包（FEP/SLP/WAF/UC），SUBCODE为详细错误码，可以不存在。
 * 按照 sdp平台错误规范，
 * 业务平台sdk返回的错误码只有UC定义的错误码，业务平台前置错误、UC返回的错误以及当前sdk定义的通用错误码。
 * 各平台需要区分通用错误码时即，使用ErrorResponseBean的host_id判断是哪个平台的错误。
 */
@Parcelize
data class ErrorResponseBean(
        var host_id: String = "",
        var request_id: String = "",
        var server_time: String = "",
        var code: String = "UNKNOWN",
        var message: String = "",
        var detail: String = ""
) : Parcelable
