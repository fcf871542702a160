/*
 * Immutable data class wrapping one non-null Boolean field, check_result.
 */
package com.nd.sdp.slp.sdk.network.bean

@Deprecated("")
data class ExamDrawCheckBean(
        val check_result: Boolean
)
