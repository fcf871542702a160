/*
 * Holds a teacher's school, region, titles and per-course teaching lists, filled by Jackson from
 * JSON with unknown fields ignored or converted from the SDK teacher entity. UserInfoCacheBiz
 * reads teach_infos to find the entry for the selected course and so that course's classes.
 * getSchool_id supplies the school for each class student request.
 */
package com.nd.sdp.slp.sdk.biz.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherInfo implements Serializable {
    /**
     * Course as given by the SDK entity; UserInfoCacheBiz reads the selected course from UserInfo,
     * not from this field.
     */
    private String course;

    private String school_id; // 学校id
    private String school_name; // 学校名称
    /**
     * Each entry pairs one course with its classes; the lookup in UserInfoCacheBiz uses the first
     * entry whose course matches.
     */
    private List<TeacherClassInfo> teach_infos; // 教授课程信息
    private String school_district_code; // 学校所在地区code
    private String school_district_name; // 学校所在地区名称

    private String professional_title;//职称
    private List<String> honorary_titles;//荣誉称号

    private String area_code;
    private String anchor;
    private String city;
    private String province;

    /**
     * Lets Jackson create an empty instance before setting properties.
     */
    public TeacherInfo() {
    }

    /**
     * Rebuilds teach_infos as new TeacherClassInfo objects, one per SDK course entry and in the
     * same order. honorary_titles instead keeps the SDK's own list object, so changes to that list
     * show on both sides. The SDK entity and its teach_infos must not be null.
     */
    public TeacherInfo(com.nd.slp.sdk.networkx.data.UserInfo.TeacherInfoEntity sdkTeacherInfo) {
        course = sdkTeacherInfo.getCourse();
        school_id = sdkTeacherInfo.getSchool_id();
        school_name = sdkTeacherInfo.getSchool_name();
        teach_infos = new ArrayList<TeacherClassInfo>();
        for (com.nd.slp.sdk.networkx.data.UserInfo.TeacherInfoEntity.TeacherInfoMultiCourseEntity courseEntity : sdkTeacherInfo.getTeach_infos()) {
            teach_infos.add(new TeacherClassInfo(courseEntity));
        }
        professional_title = sdkTeacherInfo.getProfessional_title();
        honorary_titles = sdkTeacherInfo.getHonorary_titles();
        area_code = sdkTeacherInfo.getArea_code();
        anchor = sdkTeacherInfo.getAnchor();
        school_district_code = sdkTeacherInfo.getSchool_district_code();
        school_district_name = sdkTeacherInfo.getSchool_district_name();
        city = sdkTeacherInfo.getCity();
        province = sdkTeacherInfo.getProvince();
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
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

    /**
     * Returns the stored list, not a copy, so callers that sort it change this object.
     */
    public List<TeacherClassInfo> getTeach_infos() {
        return teach_infos;
    }

    public void setTeach_infos(List<TeacherClassInfo> teach_infos) {
        this.teach_infos = teach_infos;
    }

    public String getSchool_district_code() {
        return school_district_code;
    }

    public void setSchool_district_code(String school_district_code) {
        this.school_district_code = school_district_code;
    }

    public String getSchool_district_name() {
        return school_district_name;
    }

    public void setSchool_district_name(String school_district_name) {
        this.school_district_name = school_district_name;
    }

    public String getProfessional_title() {
        return professional_title;
    }

    public void setProfessional_title(String professional_title) {
        this.professional_title = professional_title;
    }

    public List<String> getHonorary_titles() {
        return honorary_titles;
    }

    public void setHonorary_titles(List<String> honorary_titles) {
        this.honorary_titles = honorary_titles;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

}
