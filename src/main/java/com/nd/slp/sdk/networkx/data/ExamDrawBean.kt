/*
 * Holds one exam entry's ids, title, course and dates, parcelable between Android components.
 */
package com.nd.slp.sdk.networkx.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Every field is required; none has a default.
 */
@Parcelize
data class ExamDrawBean(var exam_id:String,
                        var title:String,
                        var course:String,
                        var start_date:String,
                        var end_date:String,
                        var paper_id:String):Parcelable
