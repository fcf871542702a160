/*
 * Holds a favorite record's id as a Parcelable value, empty by default.
 */
package com.nd.slp.sdk.networkx.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FavoriteRecordIdResponse(
        var favorite_id:String=""
):Parcelable
