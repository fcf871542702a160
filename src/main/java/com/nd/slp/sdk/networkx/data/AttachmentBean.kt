package com.nd.slp.sdk.networkx.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so a no-argument constructor also exists. Serializable too: the
 * FAQ's question and answer beans that hold these travel as Serializable intent extras.
 */
@Parcelize
data class AttachmentBean(var id: String = "",var source_file_name: String = "",var size: Int = 0,var url: String = ""):Parcelable, java.io.Serializable
