/*
 * Wraps one exam item for data binding, turning its raw fields into display strings built from
 * Android string resources. Each bindable getter reads the wrapped item on every call, so nothing
 * is cached. Grade codes are looked up in the code table, and known status codes become localized
 * labels.
 */
package com.nd.slp.student.exam.vm

import android.content.res.Resources
import android.databinding.BaseObservable
import android.databinding.Bindable

import com.nd.app.factory.slp.teacher.R
import com.nd.sdp.slp.datastore.CodeTable
import com.nd.sdp.slp.datastore.SlpDataStoreFactory
import com.nd.slp.student.exam.network.data.QomMyExamsData

class QomPhysicalItemModel(private val itemData: QomMyExamsData.QomMyExamItemData, private val resource: Resources) : BaseObservable() {

    val data: QomMyExamsData.QomMyExamItemData get() = itemData

    @Bindable
    fun getTitle(): String = itemData.title

    @Bindable
    fun getYearPeriodCode(): String {
        val fmt = resource.getString(R.string.slp_exam_qom_physical_school_year_label)
        return String.format(fmt, itemData.yearPeriodCode)
    }

    @Bindable
    fun getGrade(): String {
        var grade: String? = SlpDataStoreFactory.getItemName(CodeTable.GRADE, itemData.grade)
        // A null or blank lookup falls back to the raw code, so an unknown grade "G7" is formatted
        // as "G7".
        if (grade.isNullOrBlank()) {
            grade = itemData.grade
        }

        val fmt = resource.getString(R.string.slp_exam_qom_physical_grade_label)
        return String.format(fmt, grade)
    }

    @Bindable
    fun getStatus(): String {
        return when (itemData.status) {
            "UnjoinAndFinished" -> resource.getString(R.string.slp_exam_qom_physical_status_expired)
            "Marked" -> resource.getString(R.string.slp_exam_qom_physical_status_marked)
            "Ready" -> resource.getString(R.string.slp_exam_qom_physical_status_ready)
            "Joining" -> resource.getString(R.string.slp_exam_qom_physical_status_joining)
            else -> itemData.status
        }
    }

    @Bindable
    fun isExpiredStatus(): Boolean {
        // This checks the same literal that getStatus shows as expired, so both must change
        // together.
        return "UnjoinAndFinished" == itemData.status
    }
}
