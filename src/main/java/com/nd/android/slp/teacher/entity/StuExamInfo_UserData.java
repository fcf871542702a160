/*
 * Holds one student's answering state for an exam as Jackson reads it from JSON, skipping unknown
 * keys. It covers counts, three float scores, four timestamps, a result link with its text, and
 * the paper summary. Every accessor reads or writes its field unchanged; nothing is computed here.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StuExamInfo_UserData implements Serializable{
	/**
	 * A key missing from the JSON leaves int and float fields at 0 and Date fields at null, so a
	 * value of 0 cannot be told apart from an absent key.
	 */
	private int answered_count;
	/**
	 * Stored separately from objective_score and subjective_score; this class never computes any
	 * one of them from the others.
	 */
	private float score;
	private float objective_score;
	private float subjective_score;
	private Date start_time;  // 开始答题时间。
	private Date finish_time; // 最后一次答题时间。
	private Date submit_time; // 最后一次提交答案的时间。
	private Date mark_time;   // 最后一次批阅的时间
	/**
	 * Copied as received; this class neither counts it down nor compares it with answered_count.
	 */
	private int exam_chance;     // 答题机会
	private int paper_question_type; // 试卷题目类型。0：全部都是客观题；1：包含主观题
	private int sub_type;	// 快速考试子类型
	/**
	 * Paired with result_text; both are stored as received and neither is checked for null or
	 * format.
	 */
	private String result_url;	// 跳转链接
	private String result_text;	// 跳转文字说明
	/**
	 * A nested summary of the paper; null when the JSON leaves it out.
	 */
	private PaperSummaryInfo paper;

	public StuExamInfo_UserData() {
	}

	public int getAnswered_count() {
		return answered_count;
	}
	public void setAnswered_count(int answered_count) {
		this.answered_count = answered_count;
	}
	public float getScore() {
		return score;
	}
	public void setScore(float score) {
		this.score = score;
	}
	public float getObjective_score() {
		return objective_score;
	}
	public void setObjective_score(float objective_score) {
		this.objective_score = objective_score;
	}
	public float getSubjective_score() {
		return subjective_score;
	}
	public void setSubjective_score(float subjective_score) {
		this.subjective_score = subjective_score;
	}
	public Date getStart_time() {
		return start_time;
	}
	public void setStart_time(Date start_time) {
		this.start_time = start_time;
	}
	public Date getFinish_time() {
		return finish_time;
	}
	public void setFinish_time(Date finish_time) {
		this.finish_time = finish_time;
	}
	public Date getSubmit_time() {
		return submit_time;
	}
	public void setSubmit_time(Date submit_time) {
		this.submit_time = submit_time;
	}
	public Date getMark_time() {
		return mark_time;
	}
	public void setMark_time(Date mark_time) {
		this.mark_time = mark_time;
	}
	public int getExam_chance() {
		return exam_chance;
	}
	public void setExam_chance(int exam_chance) {
		this.exam_chance = exam_chance;
	}
	public int getPaper_question_type() {
		return paper_question_type;
	}
	public void setPaper_question_type(int paper_question_type) {
		this.paper_question_type = paper_question_type;
	}

	public int getSub_type() {
		return sub_type;
	}

	public void setSub_type(int sub_type) {
		this.sub_type = sub_type;
	}

	public String getResult_url() {
		return result_url;
	}

	public void setResult_url(String result_url) {
		this.result_url = result_url;
	}

	public String getResult_text() {
		return result_text;
	}

	public void setResult_text(String result_text) {
		this.result_text = result_text;
	}

	public PaperSummaryInfo getPaper() {
		return paper;
	}
	public void setPaper(PaperSummaryInfo paper) {
		this.paper = paper;
	}
}
