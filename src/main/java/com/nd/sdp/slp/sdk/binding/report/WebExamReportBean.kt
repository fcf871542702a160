package com.nd.sdp.slp.sdk.binding.report

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * desc : 查看考试报告
 *
 * test_type	string	考试类型
exam_id	string	考试id
exam_name	string	考试名称
edu_period	string	学段
course	string	考试科目
grade	string	用户年级

 */
@Parcelize
data class WebExamReportBean(
    val exam_id: String = "",
    val test_type: String = "",
    val exam_name: String = "",
    val edu_period: String = "",
    val course: String = "",
    val grade: String = ""
) : Parcelable
