/*
 * Stores each teacher's selected course code in a SharedPreferences file named sp_teacher_course,
 * keyed by the teacher's uid.
 */
package com.nd.sdp.slp.sdk.biz.teacher;

import android.content.Context;

import com.nd.smartcan.commons.util.system.SharedPreferencesUtil;

public class TeacherCourseLocalStorage {
    private final String SP_NAME = "sp_teacher_course";
    private static TeacherCourseLocalStorage courseLocalStorage;

    private SharedPreferencesUtil preferencesUtil;

    /**
     * Creates one shared instance on first use without locking; the context from that first call
     * backs every later call.
     */
    public static TeacherCourseLocalStorage instance(Context context){
        if( courseLocalStorage == null){
            courseLocalStorage  = new TeacherCourseLocalStorage(context);
        }
        return courseLocalStorage;
    }

    public TeacherCourseLocalStorage(Context context) {

        preferencesUtil = new SharedPreferencesUtil(context, SP_NAME);
    }

    public void saveCourse(String teacherUid, String courseCode){
        preferencesUtil.putString(teacherUid, courseCode);
    }

    /**
     * Clears the entry by writing null under the uid through putString.
     */
    public void removeCourse(String teacherUid){
        preferencesUtil.putString(teacherUid, null);
    }

    public String getCourse(String teacherUid){
        return preferencesUtil.getString(teacherUid);
    }



}
