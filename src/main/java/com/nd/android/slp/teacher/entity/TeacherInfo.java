/*
 * Holds a teacher's profile as Jackson binds it from JSON, skipping unknown keys. It covers
 * school, course, titles, location names and codes, and the classes taught, grouped by course
 * through TeacherClassInfo. Every accessor passes its field through unchanged, so nothing is
 * computed or checked here.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class TeacherInfo implements Serializable{
    private String school_id;
    private String school_name;
    /**
     * A single course string held alongside teach_infos, where each TeacherClassInfo carries its
     * own course; this class does not keep the two in step.
     */
    private String course;
    private String professional_title;
    /**
     * List fields stay null, not empty, when the JSON leaves them out, so check for null before
     * iterating.
     */
    private List<String> honorary_titles;
    private String province;
    private String city;
    private String school_district_code; // 教育局编码
    private String school_district_name; // 教育局名称
    private String area_code;

    /**
     * Carried through as received; this class gives it no meaning.
     */
    private String anchor;

    private List<TeacherClassInfo> teach_infos;

    public TeacherInfo() {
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
     * Returns the same list object held in the field, so any change a caller makes to it shows up
     * here.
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
