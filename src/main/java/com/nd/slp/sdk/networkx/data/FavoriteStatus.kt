/*
 * Holds a favorite flag, id and count, defaulting to false, empty and zero.
 */
package com.nd.slp.sdk.networkx.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FavoriteStatus(
        var isIs_favorite:Boolean=false,
        var favorite_id:String="",
        var favorite_num:Int=0
):Parcelable
