/*
 * Pairs a new mobile number with a mobile code, both empty by default.
 */
package com.nd.slp.sdk.networkx.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpdateMobileBody(
        var new_mobile:String = "",
        var mobile_code:String =""
):Parcelable
