/*
 * Groups the classes a teacher teaches for one course, built by Jackson or converted from the SDK
 * course entity. UserInfoCacheBiz picks the entry whose course matches the selected one.
 */
package com.nd.sdp.slp.sdk.biz.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherClassInfo implements Serializable {
    private String course;// 科目
    private List<SimpleClassInfo> classes;// 班级列表

    public TeacherClassInfo() {
    }

    public TeacherClassInfo(com.nd.slp.sdk.networkx.data.UserInfo.TeacherInfoEntity.TeacherInfoMultiCourseEntity sdkCourseEntity) {
        course = sdkCourseEntity.getCourse();
        // Builds a new list, converting each SDK class entity in order, so sorting this list in
        // place leaves the SDK object's list untouched.
        classes = new ArrayList<SimpleClassInfo>();
        for (com.nd.slp.sdk.networkx.data.UserInfo.TeacherInfoEntity.TeacherInfoMultiCourseEntity.TeachingClassEntity classEntity : sdkCourseEntity.getClasses()) {
            classes.add(new SimpleClassInfo(classEntity));
        }
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    /**
     * Returns the stored list itself; classSortAsync sorts it in place.
     */
    public List<SimpleClassInfo> getClasses() {
        return classes;
    }

    public void setClasses(List<SimpleClassInfo> classes) {
        this.classes = classes;
    }
}
