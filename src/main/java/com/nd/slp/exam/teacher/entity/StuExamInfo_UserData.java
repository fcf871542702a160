/*
 * Holds the user_data block of a student exam record: an answered count, total, objective and
 * subjective scores, start, finish, submit and mark times, several int codes, result fields and a
 * paper summary. Jackson fills it from JSON and skips unknown keys. It is Serializable, so Java
 * serialization of a whole record also needs PaperSummaryInfo to be Serializable.
 */
package com.nd.slp.exam.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * 学生考试详情实体（对应于user_data结构）
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StuExamInfo_UserData implements Serializable {

	private int answered_count;
	/**
	 * Scores are float, so a value such as 85.5 is stored exactly but a decimal like 0.1 only
	 * approximately; compare with a tolerance rather than ==.
	 */
	private float score;
	private float objective_score;
	private float subjective_score;//主观分数
	/**
	 * Each time stays null until set, so a missing key in the JSON leaves it null.
	 */
	private Date start_time;
	private Date finish_time;
	private Date submit_time;
	private Date mark_time;
	/**
	 * These primitive ints default to 0 when absent, which cannot be told apart from a real 0.
	 */
	private int exam_chance;
	private int paper_question_type;
	private int sub_type;
	private String result_url;
	private String result_text;
	/**
	 * Bound from the nested paper object; null when the JSON lacks it.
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
