/*
 * Holds one class a teacher teaches, read from JSON by Jackson with unknown fields ignored, or
 * copied field by field from the SDK's teaching class entity. class_id is the key of
 * UserInfoCacheBiz's student map, and class_number orders classes in its classSortAsync.
 */
package com.nd.sdp.slp.sdk.biz.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SimpleClassInfo implements Serializable {
    private String class_id; // id
    private String class_name; // 班级名称
    /**
     * Compared numerically when classes are sorted by number.
     */
    private int class_number; // 班级编号
    private String grade; // 年级(高一，大二)
    private String edu_period; // 学段
    private boolean is_graduate; // 是否已毕业

    /**
     * Lets Jackson create an empty instance and then fill it through the setters.
     */
    public SimpleClassInfo() {
    }

    /**
     * Copies every field from the SDK entity, which must not be null.
     */
    public SimpleClassInfo(com.nd.slp.sdk.networkx.data.UserInfo.TeacherInfoEntity.TeacherInfoMultiCourseEntity.TeachingClassEntity sdkClassEntity) {
        class_id = sdkClassEntity.getClass_id();
        class_name = sdkClassEntity.getClass_name();
        class_number = sdkClassEntity.getClass_number();
        grade = sdkClassEntity.getGrade();
        edu_period = sdkClassEntity.getEdu_period();
        is_graduate = sdkClassEntity.is_graduate();
    }

    public boolean is_graduate() {
        return is_graduate;
    }

    public void setIs_graduate(boolean is_graduate) {
        this.is_graduate = is_graduate;
    }

    public String getEdu_period() {
        return edu_period;
    }

    public void setEdu_period(String edu_period) {
        this.edu_period = edu_period;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public int getClass_number() {
        return class_number;
    }

    public void setClass_number(int class_number) {
        this.class_number = class_number;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
