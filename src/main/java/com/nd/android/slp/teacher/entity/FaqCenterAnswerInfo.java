/*
 * Holds one answer in the FAQ center as Jackson binds it from JSON, skipping unknown keys, with
 * each snake_case setter name giving the JSON key it fills. Most accessors return their fields as
 * stored, but three getters work out their result at read time: getGrade adds a school-stage
 * prefix to a year-style grade, getCreateDateStr formats create_date when it is present, and
 * isTeacher reports true for the role TEACHER. None of these getters writes back to a field, so
 * the stored grade, date and flag stay exactly as received.
 */
package com.nd.android.slp.teacher.entity;

import android.databinding.BaseObservable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.utils.DateUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class FaqCenterAnswerInfo extends BaseObservable implements Serializable {
	private String answer_id;
	private String answer_user;
	private String answer_user_name;
	private String content;
	private Date create_date;
	/**
	 * is_accepted, is_supported and is_opposed are ints, not booleans; this class passes them
	 * through untouched and gives no meaning to any value.
	 */
	private int is_accepted;
	private int support_count;
	private int oppose_count;
	private int is_supported;
	private int is_opposed;
	private String grade;
	private String role;
	private String school_name;
	private String professional_title;
	private List<AttachInfo> attachments;
	private int teach_years;
	private String edu_period; // 学段标识：P1 小学； P2 初中； P3 高中。
	private int comment_count;

	/**
	 * Fallback text, returned only while create_date is null.
	 */
	private String createDateStr;
	/**
	 * Fallback flag, read by isTeacher only when role is not TEACHER.
	 */
	private boolean isTeacher;

	public FaqCenterAnswerInfo() {
	}

	public int getComment_count() {
		return comment_count;
	}

	public void setComment_count(int comment_count) {
		this.comment_count = comment_count;
	}

	public String getEdu_period() {
		return edu_period;
	}

	public void setEdu_period(String edu_period) {
		this.edu_period = edu_period;
	}

	/**
	 * The role takes precedence over the flag: a role of "TEACHER" gives true even after
	 * setTeacher(false), while any other role, or null, returns the stored flag. The match is
	 * case-sensitive, so "teacher" falls through to the flag.
	 */
	public boolean isTeacher() {
		if( ( role != null ) && "TEACHER".equals(role) ) {
			return true;
		}
		return isTeacher;
	}

	public void setTeacher(boolean isTeacher) {
		this.isTeacher = isTeacher;
	}

	/**
	 * Formats create_date on every call through DateUtil with the pattern yyyy-MM-dd HH:mm. A
	 * value given to setCreateDateStr is returned only when create_date is null, and that value
	 * may itself be null.
	 */
	public String getCreateDateStr() {
		if( create_date != null ) {
			return DateUtil.formatDate( create_date.getTime(), "yyyy-MM-dd HH:mm" );
		}
		return createDateStr;
	}
	public void setCreateDateStr(String createDateStr) {
		this.createDateStr = createDateStr;
	}
	public String getAnswer_id() {
		return answer_id;
	}
	public void setAnswer_id(String answer_id) {
		this.answer_id = answer_id;
	}
	public String getAnswer_user() {
		return answer_user;
	}
	public void setAnswer_user(String answer_user) {
		this.answer_user = answer_user;
	}
	public String getAnswer_user_name() {
		return answer_user_name;
	}
	public void setAnswer_user_name(String answer_user_name) {
		this.answer_user_name = answer_user_name;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Date getCreate_date() {
		return create_date;
	}
	public void setCreate_date(Date create_date) {
		this.create_date = create_date;
	}
	public int getIs_accepted() {
		return is_accepted;
	}
	public void setIs_accepted(int is_accepted) {
		this.is_accepted = is_accepted;
	}
	public int getSupport_count() {
		return support_count;
	}
	public void setSupport_count(int support_count) {
		this.support_count = support_count;
	}
	public int getOppose_count() {
		return oppose_count;
	}
	public void setOppose_count(int oppose_count) {
		this.oppose_count = oppose_count;
	}
	public int getIs_supported() {
		return is_supported;
	}
	public void setIs_supported(int is_supported) {
		this.is_supported = is_supported;
	}
	public int getIs_opposed() {
		return is_opposed;
	}
	public void setIs_opposed(int is_opposed) {
		this.is_opposed = is_opposed;
	}
	/**
	 * Adds a prefix only when grade and edu_period are both set, grade starts with four digits,
	 * and the period is P1, P2 or P3. For example, grade 2015 with P2 returns 初中-2015级. Any other
	 * case, such as P4 or a grade of 七年级, returns the raw field. A grade that already has a prefix
	 * starts with a non-digit, so it is never prefixed twice.
	 */
	public String getGrade() {
		if( ( grade != null ) && ( edu_period != null ) ) {
			// 以四位年份开头的年级加上学段前缀
			if( grade.matches("\\d{4}.*") ) {
				if( "P1".equals(edu_period) ) {
					return "小学-" + grade + "级";
				} else if( "P2".equals(edu_period) ) {
					return "初中-" + grade + "级";
				} else if( "P3".equals(edu_period) ) {
					return "高中-" + grade + "级";
				}
			}
		}
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public String getRole() {
		return role;
	}
	public void setRole(String role) {
		this.role = role;
	}
	public String getSchool_name() {
		return school_name;
	}
	public void setSchool_name(String school_name) {
		this.school_name = school_name;
	}
	public String getProfessional_title() {
		return professional_title;
	}
	public void setProfessional_title(String professional_title) {
		this.professional_title = professional_title;
	}
	public List<AttachInfo> getAttachments() {
		return attachments;
	}
	public void setAttachments(List<AttachInfo> attachments) {
		this.attachments = attachments;
	}

	public int getTeach_years() {
		return teach_years;
	}

	public void setTeach_years(int teach_years) {
		this.teach_years = teach_years;
	}
}
