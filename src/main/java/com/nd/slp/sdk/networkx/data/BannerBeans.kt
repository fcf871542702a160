/*
 * Holds a list of banners with a separate total field, parcelable for passing between Android
 * components; every property has a default, so both classes get no-argument constructors.
 */
package com.nd.slp.sdk.networkx.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BannerBeans(var total:Int = 0,var items:List<BannerBean> = emptyList()):Parcelable{
    /**
     * Each banner keeps parallel mobile and web picture and URL fields, all defaulting to empty
     * strings.
     */
    @Parcelize
    data class BannerBean(
            var banner_id: String = "",
            var banner_type: String = "",
            var create_time: String = "",
            var mobile_picture: String = "",
            var mobile_picture_url: String = "",
            var mobile_url: String = "",
            var title: String = "",
            var web_picture: String = "",
            var web_picture_url: String = "",
            var web_url: String = ""):Parcelable
}
