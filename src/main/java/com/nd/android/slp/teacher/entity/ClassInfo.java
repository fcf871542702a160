/*
 * Bean for a school class with its school, region, stage and the teacher attached to it, filled by
 * Jackson from snake_case JSON keys through getter and setter names that match them. Unknown keys
 * are skipped. It implements Serializable, and since every field is a String or an int the whole
 * object can be written with Java serialization without extra code.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClassInfo implements Serializable {

    /**
     * Each String field stays null when its key is missing from the JSON.
     */
    private String id;
    private String name;
    private String school_id;
    private String school_name;
    private String year_period_code;
    private String uc_node_id;
    /**
     * 地区编码
     */
    private String area_code;
    /**
     * 区县编码
     */
    private String district_code;
    private String stage;     // 学段编码
    /**
     * 教师ID
     */
    private String teacher_id;
    private String teacher_login_name;
    private String teacher_real_name;
    /**
     * source, class_number and status are primitives, so a missing key leaves them at 0 and a
     * caller cannot tell that apart from a real 0.
     */
    private int source;
    private int class_number;   // 班级序号
    private int status;

    /**
     * Public no-arg constructor that Jackson uses before applying setters.
     */
    public ClassInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getYear_period_code() {
        return year_period_code;
    }

    public void setYear_period_code(String year_period_code) {
        this.year_period_code = year_period_code;
    }

    public String getUc_node_id() {
        return uc_node_id;
    }

    public void setUc_node_id(String uc_node_id) {
        this.uc_node_id = uc_node_id;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getTeacher_login_name() {
        return teacher_login_name;
    }

    public void setTeacher_login_name(String teacher_login_name) {
        this.teacher_login_name = teacher_login_name;
    }

    public String getTeacher_real_name() {
        return teacher_real_name;
    }

    public void setTeacher_real_name(String teacher_real_name) {
        this.teacher_real_name = teacher_real_name;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * The underscore keeps the bean property as class_number; a camel-case getter would map to a
     * different JSON key.
     */
    public int getClass_number() {
        return class_number;
    }

    public void setClass_number(int class_number) {
        this.class_number = class_number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
