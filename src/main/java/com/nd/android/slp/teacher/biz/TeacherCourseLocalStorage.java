/*
 * Stores one course code per teacher id through SharedPreferencesUtil, opened under the name in
 * SP_NAME, with the teacher id as the key. instance() keeps a single lazily created object built
 * from the first Context passed to it, and contexts passed on later calls are not used.
 */
package com.nd.android.slp.teacher.biz;

import android.content.Context;

import com.nd.smartcan.commons.util.system.SharedPreferencesUtil;

/**
 * 教师课程缓存类<br>
 *
 */
public class TeacherCourseLocalStorage {

    /**
     * 课程缓存名称：SP文件类名
     */
    private final String SP_NAME = "sp_teacher_course";

    private SharedPreferencesUtil preferencesUtil;
    private static TeacherCourseLocalStorage courseLocalStorage;
    
    public static TeacherCourseLocalStorage instance(Context context){
    	if(courseLocalStorage == null){
    		courseLocalStorage = new TeacherCourseLocalStorage(context);
    	}
    	return courseLocalStorage;
    }

    /**
     * 构造器方法
     */
    public TeacherCourseLocalStorage(Context context) {
        this.preferencesUtil = new SharedPreferencesUtil(context, SP_NAME);
    }

    /**
     * 保存课程
     *
     * @param teacherUid 教师ID
     * @param courseCode 课程代码
     */
    public void saveCourse(String teacherUid, String courseCode) {
        preferencesUtil.putString(teacherUid, courseCode);
    }

    /**
     * 删除课程缓存<br>
     * 删除对应教师的课程
     *
     * @param teacherUid 教师ID
     */
    public void removeCourse(String teacherUid) {
        // Removal writes a null value under the teacher's key instead of deleting the key.
        preferencesUtil.putString(teacherUid, null);
    }

    /**
     * 获取课程
     * @param teacherUid  教师ID
     * @return  对应的课程
     */
    public String getCourse(String teacherUid) {
        return preferencesUtil.getString(teacherUid);
    }

}
