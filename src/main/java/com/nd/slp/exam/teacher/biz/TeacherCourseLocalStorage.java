/*
 * Stores each teacher's selected course code in the "sp_teacher_course" preferences, with one
 * entry keyed by teacher uid. instance() builds one shared store from the first Context it
 * receives and ignores the context on later calls.
 */
package com.nd.slp.exam.teacher.biz;

import android.content.Context;

import com.nd.smartcan.commons.util.system.SharedPreferencesUtil;

public class TeacherCourseLocalStorage {

    private SharedPreferencesUtil preferencesUtil;
    private final String          SP_NAME         = "sp_teacher_course";
    private static TeacherCourseLocalStorage courseLocalStorage ;

    public TeacherCourseLocalStorage(Context context) {
        preferencesUtil = new SharedPreferencesUtil(context, SP_NAME);
    }

    public static TeacherCourseLocalStorage instance(Context context) {
        if (courseLocalStorage == null) {
            courseLocalStorage = new TeacherCourseLocalStorage(context);
        }
        return courseLocalStorage;
    }

    public void saveCourse(String teacherUid, String courseCode){
        preferencesUtil.putString(teacherUid, courseCode);
    }

    public void removeCourse(String teacherUid) {
        // Writes null under the uid instead of deleting the key.
        preferencesUtil.putString(teacherUid, null);
    }

    public String getCourse(String teacherUid) {
        return preferencesUtil.getString(teacherUid);
    }

}
