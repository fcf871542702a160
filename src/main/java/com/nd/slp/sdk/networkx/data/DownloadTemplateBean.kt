/*
 * Carries one template record's string fields in a data class that Android can parcel between
 * components.
 */
package com.nd.slp.sdk.networkx.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * All fields default to empty strings, allowing a no-argument constructor.
 */
@Parcelize
data class DownloadTemplateBean(
        var id: String="",
        var name: String="",
        var category: String="",
        var course: String="",
        var file_name: String="",
        var href: String="",
        var template_schema: String="",
        var create_date: String="",
        var update_date: String="",
        var create_by: String="",
        var update_by: String=""
):Parcelable
