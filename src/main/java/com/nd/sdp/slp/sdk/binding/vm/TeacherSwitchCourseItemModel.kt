/*
 * Wraps one course of a teacher for a course-switch list. It derives the logo URL from the system
 * config value and the display name from the course code table. Selection is pushed in through
 * isSelectedCourse, which notifies only the name color.
 */
package com.nd.sdp.slp.sdk.binding.vm

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.nd.app.factory.slp.teacher.R
import com.nd.sdp.slp.datastore.CodeTable
import com.nd.sdp.slp.datastore.SlpDataStoreFactory
import com.nd.sdp.slp.sdk.binding.BR
import com.nd.sdp.slp.sdk.biz.CourseLogoBiz
import com.nd.slp.sdk.networkx.data.SlpSystemConfig
import com.nd.slp.sdk.networkx.data.UserInfo

/**
 *
 * 切换课程item的viewmodel
 */
class TeacherSwitchCourseItemModel(val courseEntity: UserInfo.TeacherInfoEntity.TeacherInfoMultiCourseEntity, private val slpSystemConfig: SlpSystemConfig) : BaseObservable() {

    private var _isSelectedCourse: Boolean = false

    @Bindable
    fun getCourseImage(): String = CourseLogoBiz.getNormalImageUrl(slpSystemConfig.value, courseEntity.course)

    @Bindable
    fun getCourseName(): String = SlpDataStoreFactory.getItemName(CodeTable.COURSE, courseEntity.course)

    @Bindable
    fun getCourseNameColor(): Int = if (_isSelectedCourse) {
        R.color.slp_theme_color
    } else {
        R.color.slp_def_text
    }

    fun isSelectedCourse(selected: Boolean) {
        _isSelectedCourse = selected
        notifyPropertyChanged(BR.courseNameColor)
    }

}
