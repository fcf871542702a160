/*
 * Holds a user profile as plain data classes whose property names match JSON keys, so Gson can
 * fill them by field name and Parcelize can pass them between Android components in a Parcel.
 * UserInfo nests an optional StudentInfoEntity and an optional TeacherInfoEntity, and the teacher
 * branch goes down to courses and then to their classes. Every constructor parameter has a
 * default, so a no-argument constructor exists on the JVM and keys missing from the JSON keep
 * these defaults.
 */
package com.nd.slp.sdk.networkx.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes and reads the primary constructor properties in declaration order, so adding or
 * reordering parameters changes the parcel layout. student_info and teacher_info stay null when
 * the JSON lacks those objects. SerializedName binds the JSON key is_master to isIs_master, and
 * isbind_mobile (Int) and isBind_mobile (Boolean) are separate fields read from separate keys.
 */
@Parcelize
data class UserInfo constructor(
        var id: String = "",
        var real_name: String = "",
        var nick_name: String = "",
        var login_name: String = "",
        var sex: String = "",
        var roles: MutableList<String> = arrayListOf(),
        var course: String = "",
        var isbind_mobile: Int = 0,
        var isbind_email: Int = 0,
        var mobile: String = "",
        var email: String = "",
        var student_info: StudentInfoEntity? = null,
        var teacher_info: TeacherInfoEntity? = null,
        var modify_count: Int = 0,
        @field:SerializedName("is_master") var isIs_master: Boolean = false,
        var role: String = "",
        var isBind_mobile: Boolean = false,
        var isBind_email: Boolean = false
) : Parcelable {

    /**
     * class_students holds ClassStudentEntity items, which repeat this class's school and class
     * fields but have no stage, city or province.
     */
    @Parcelize
    data class StudentInfoEntity constructor(
            var grade: String = "",
            var class_id: String = "",
            var class_name: String = "",
            var school_id: String = "",
            var school_name: String = "",
            var area_code: String = "",
            var area_name: String = "",
            var school_district_code: String = "",
            var school_district_name: String = "",
            var available_courses: MutableList<String> = arrayListOf(),
            var stage: String = "",
            var edu_period: String = "",
            var student_status: String = "",
            var class_students: MutableList<ClassStudentEntity> = arrayListOf(),
            var city: String = "",
            var province: String = ""
    ) : Parcelable {
        /**
         * Every nested entity must itself be Parcelable for the enclosing generated code to write
         * it, so each level carries its own Parcelize annotation.
         */
        @Parcelize
        data class ClassStudentEntity constructor(
                var grade: String = "",
                var class_id: String = "",
                var class_name: String = "",
                var school_id: String = "",
                var school_name: String = "",
                var area_code: String = "",
                var area_name: String = "",
                var school_district_code: String = "",
                var school_district_name: String = "",
                var available_courses: Array<String> = emptyArray(),
                var edu_period: String = "",
                var student_status: String = ""
        ) : Parcelable {}
    }

    /**
     * teach_infos splits the teacher's work by course, and nothing here keeps the top-level course
     * string in step with those entries.
     */
    @Parcelize
    data class TeacherInfoEntity constructor(
            var course: String = "",
            var professional_title: String = "",
            var honorary_titles: MutableList<String> = arrayListOf(),
            var area_code: String = "",
            var anchor: String = "",
            var school_district_code: String = "",
            var school_district_name: String = "",
            var school_id: String = "",
            var school_name: String = "",
            var teach_infos: MutableList<TeacherInfoMultiCourseEntity> = arrayListOf(),
            var city: String = "",
            var province: String = ""
    ) : Parcelable {
        /**
         * Each entry covers one course, and edu_periods and classes are independent lists; only
         * each class's own edu_period links it to a period.
         */
        @Parcelize
        data class TeacherInfoMultiCourseEntity(
                var course: String = "",
                var edu_periods: MutableList<String> = arrayListOf(),
                var classes: MutableList<TeachingClassEntity> = arrayListOf()
        ) : Parcelable {
            /**
             * class_number defaults to 0 and is_graduate to false, so a missing key reads the same
             * as an explicit zero or false.
             */
            @Parcelize
            data class TeachingClassEntity(var class_id: String = "",
                                           var class_name: String = "",
                                           var class_number: Int = 0,
                                           var grade: String = "",
                                           var edu_period: String = "",
                                           var is_graduate: Boolean = false
            ) : Parcelable {}
        }
    }
}
