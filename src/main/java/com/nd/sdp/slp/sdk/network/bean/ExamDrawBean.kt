/*
 * Immutable data class of six non-null String fields; the start and end dates stay unparsed
 * strings.
 */
package com.nd.sdp.slp.sdk.network.bean

@Deprecated("")
data class ExamDrawBean(
        val exam_id: String,
        val title: String,
        val course: String,
        val start_date: String,
        val end_date: String,
        val paper_id: String
)
