/*
 * Holds the state of one unit test: ids for the test, its paper and its exam and report sessions,
 * a code, two status strings, question and completion counts and a score. Jackson fills it through
 * setters and ignores unknown keys. MicroCourseDetailInfo's unit_test field holds it, and Java
 * serialization of that holder needs it to stay Serializable.
 */
package com.nd.android.slp.teacher.entity.service;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UnittestInfo implements Serializable {
	
	private String id;
	private String title;
	private String uts_status;
	private String code;
	/**
	 * These zero starts equal Java's defaults, so a key absent from the JSON leaves the counts and
	 * the score at 0, and a test with no data looks the same as one with 0 of 0 done.
	 */
	private int question_count = 0; 
	/**
	 * complete_count is never checked against question_count, so a caller computing a completion
	 * ratio must guard against a question_count of 0.
	 */
	private int complete_count = 0;
	private float score = 0f;
	private String status;
	private String exam_session_id;
	private String report_session_id;
	private String paper_id;		// 单元测试的paper_id
	
	/**
	 * Jackson needs this public no-argument constructor.
	 */
	public UnittestInfo(){
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getUts_status() {
		return uts_status;
	}
	public void setUts_status(String uts_status) {
		this.uts_status = uts_status;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public int getQuestion_count() {
		return question_count;
	}
	public void setQuestion_count(int question_count) {
		this.question_count = question_count;
	}
	public int getComplete_count() {
		return complete_count;
	}
	public void setComplete_count(int complete_count) {
		this.complete_count = complete_count;
	}
	public float getScore() {
		return score;
	}
	public void setScore(float score) {
		this.score = score;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getExam_session_id() {
		return exam_session_id;
	}
	public void setExam_session_id(String exam_session_id) {
		this.exam_session_id = exam_session_id;
	}
	public String getReport_session_id() {
		return report_session_id;
	}
	public void setReport_session_id(String report_session_id) {
		this.report_session_id = report_session_id;
	}
	public String getPaper_id() {
		return paper_id;
	}
	public void setPaper_id(String paper_id) {
		this.paper_id = paper_id;
	}

}
