/*
 * Wraps a single boolean check result so Android can parcel it between components.
 */
package com.nd.slp.sdk.networkx.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExamDrawCheckBean(var check_result:Boolean):Parcelable
