/*
 * Describes one system configuration entry; every field, the dates included, is a string that
 * defaults to empty.
 */
package com.nd.slp.sdk.networkx.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Because every field has a default, the class can be built with no arguments.
 */
@Parcelize
data class SlpSystemConfig(
        /**
         * 配置键名
         */
        var config_key:String="",
        /**
         * 分类标识
         */
        var category:String="",
        /**
         * 配置值
         */
        var value:String="",
        /**
         * 说明
         */
        var remark:String="",
        /**
         * 创建时间
         */
        var create_date:String="",
        /**
         * 更新时间
         */
        var update_date:String=""
):Parcelable
