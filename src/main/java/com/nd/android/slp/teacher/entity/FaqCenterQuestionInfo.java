/*
 * Holds one question in the FAQ center as Jackson binds it from JSON, skipping unknown keys, and
 * turns its status string into an icon and a label for display. getDrawble and getStatusText read
 * resources through the FaqListFragment passed in, so that fragment must be attached to its host
 * when they are called. Both return an empty result for a null fragment or for a status other than
 * resolved, unresolved or waiting. getGrade and getCreateDateStr work out their output at read
 * time in the same way as in FaqCenterAnswerInfo, leaving the stored fields unchanged.
 */
package com.nd.android.slp.teacher.entity;

import android.graphics.drawable.Drawable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.module.faq.fragment.FaqListFragment;
import com.nd.android.slp.teacher.utils.DateUtil;
import com.nd.sdp.android.cmp.slp.teacher.R;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class FaqCenterQuestionInfo implements Serializable{
	private String question_id;
	private String title;
	private String content;
	/**
	 * Compared against the exact lower-case strings resolved, unresolved and waiting; any other
	 * value, including null, gets no icon and an empty label.
	 */
	private String status;
	private String ask_user_id;
	private String ask_user_name;
	private String school_name;
	private String professional_title;
	private int teach_years;
	private int answerer_count;
	private String course;
	private String grade;
	private String edu_period;
	private String role;
	private Date create_date;
	private List<AttachInfo> attachments;

	/**
	 * Fallback text, returned only while create_date is null.
	 */
	private String createDateStr;

	public FaqCenterQuestionInfo() {
	}

	/**
	 * Maps status to one of three drawables. It returns null both for a null container and for an
	 * unrecognized status, so callers must handle a missing icon.
	 */
	public Drawable getDrawble( FaqListFragment container ) {
		if( container == null ) {
			return null;
		}
		Drawable draw = null;
		if( "resolved".equals(status) ) {
			draw = container.getResources().getDrawable(R.drawable.slp_faq_center_resolved);
		} else if( "unresolved".equals(status) ) {
			draw = container.getResources().getDrawable(R.drawable.slp_faq_center_unresolved);
		} else if( "waiting".equals(status) ) {
			draw = container.getResources().getDrawable(R.drawable.slp_faq_center_wait);
		}
		return draw;
	}

	/**
	 * The label keys do not match the status words: unresolved shows the wait_answer string and
	 * waiting shows the pending string. Returns an empty string, never null, for a null container
	 * or an unknown status.
	 */
	public String getStatusText( FaqListFragment container ) {
		if( container == null ) {
			return "";
		}
		String statusText = "";
		if( "resolved".equals(status) ) {
			statusText = container.getString(R.string.slp_faq_center_filter_resolved);
		} else if( "unresolved".equals(status) ) {
			statusText = container.getString(R.string.slp_faq_center_filter_wait_answer);
		} else if( "waiting".equals(status) ) {
			statusText = container.getString(R.string.slp_faq_center_filter_pending);
		}
		return statusText;
	}

	public String getEdu_period() {
		return edu_period;
	}
	public void setEdu_period(String edu_period) {
		this.edu_period = edu_period;
	}
	/**
	 * Returns create_date formatted as yyyy-MM-dd HH:mm when it is set; otherwise it returns the
	 * stored fallback, which may be null.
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
	public String getQuestion_id() {
		return question_id;
	}
	public void setQuestion_id(String question_id) {
		this.question_id = question_id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getAsk_user_id() {
		return ask_user_id;
	}
	public void setAsk_user_id(String ask_user_id) {
		this.ask_user_id = ask_user_id;
	}
	public String getAsk_user_name() {
		return ask_user_name;
	}
	public void setAsk_user_name(String ask_user_name) {
		this.ask_user_name = ask_user_name;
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
	public int getTeach_years() {
		return teach_years;
	}
	public void setTeach_years(int teach_years) {
		this.teach_years = teach_years;
	}

	public int getAnswerer_count() {
		return answerer_count;
	}

	public void setAnswerer_count(int answerer_count) {
		this.answerer_count = answerer_count;
	}

	public String getCourse() {
		return course;
	}
	public void setCourse(String course) {
		this.course = course;
	}
	/**
	 * Adds the stage prefix to a grade that starts with four digits when the period is P1, P2 or
	 * P3; for example, 2016 with P3 gives 高中-2016级. A null field, any other period or a grade that
	 * is not a year returns the raw value.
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
	public Date getCreate_date() {
		return create_date;
	}

	public void setCreate_date(Date create_date) {
		this.create_date = create_date;
	}

	public List<AttachInfo> getAttachments() {
		return attachments;
	}
	public void setAttachments(List<AttachInfo> attachments) {
		this.attachments = attachments;
	}
}
