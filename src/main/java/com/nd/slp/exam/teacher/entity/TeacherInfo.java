/*
 * Jackson-bound teacher profile with unknown keys skipped: course, school id and name, class
 * groupings per course, district code and name, professional title, honorary titles, area_code and
 * anchor. It is Serializable, and teach_infos holds TeacherClassInfo objects, which are
 * Serializable too, so the nested class lists go with it as long as their own elements serialize.
 */
package com.nd.slp.exam.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 说明：
 * 教师实体
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherInfo  implements Serializable {
	private String course;
	private String school_id;
	private String school_name;
	/**
	 * One TeacherClassInfo per course, each holding that course's classes; null when the JSON
	 * lacks the key.
	 */
	private List<TeacherClassInfo> teach_infos;
	private String school_district_code;//地区
	private String school_district_name;//地区
	private String professional_title;//职称
	/**
	 * The getter returns this list itself rather than a copy, so changes made through it show up
	 * in this object.
	 */
	private List<String> honorary_titles;//称号
	/**
	 * A plain string stored as received; this class does not check it against the district code.
	 */
	private String area_code;//地域ID
	private String anchor;//社区ID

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
}
