package com.nd.slp.sdk.networkx.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 记录修改密码的返回：已修改次数
 */
@Parcelize
data class UserUpdatePwdBean(var modify_count: Int = 0) : Parcelable
