/*
 * Holds one exam report as read from JSON, with unknown keys ignored. It carries the course,
 * title, ids, scores, wrong questions, knowledge UTS data and two kinds of ability data. Lists of
 * KnowledgeUtsInfo, AbilityLevel1Info, AbilityLevel2Info and QuestionIdInfo sit inside it. Apart
 * from code_index and quota_index, which start at -1, every field keeps Java's default until it is
 * set.
 */
package com.nd.slp.exam.teacher.entity.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.slp.exam.teacher.entity.question.QuestionIdInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 考试报告信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExamReportInfo implements Serializable {
	/** 课程名称 */
	private String course;
	/** 错题列表 */
	private List<QuestionIdInfo> error_questions;
	/** 考试id */
	private String exam_id;
	/** 报告id */
	private String id;
	/** 知识UTS列表 */
	private List<KnowledgeUtsInfo> knowledge_uts_datas;
	/** 分数 */
	private float score;
	/** 平均分 */
	private float score_average;
	/** 分数顺序 */
	private int score_order;
	/**满分*/
	private float score_paper;
	/** 考试标题 */
	private String title;
	/** 用户id */
	private String user_id;
	/** 六维能力 */
	private List<AbilityLevel2Info> knowledge_ability_level2_datas;
	/** 综合能力 */
	private List<AbilityLevel1Info> knowledge_ability_level_datas;
	/**批阅人数，总人数*/
	private int marked_user_count;
	/**默认为 -1*/
	private int code_index = -1;
	/**默认为 -1*/
	private int quota_index = -1;

	public String getCourse() {
		return course;
	}

	public void setCourse(String course) {
		this.course = course;
	}

	/**
	 * AbilityLevel1ItemInfo uses the same QuestionIdInfo element type for its own wrong-question
	 * list.
	 */
	public List<QuestionIdInfo> getError_questions() {
		return error_questions;
	}

	public void setError_questions(List<QuestionIdInfo> error_questions) {
		this.error_questions = error_questions;
	}

	public String getExam_id() {
		return exam_id;
	}

	public void setExam_id(String exam_id) {
		this.exam_id = exam_id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<KnowledgeUtsInfo> getKnowledge_uts_datas() {
		return knowledge_uts_datas;
	}

	public void setKnowledge_uts_datas(List<KnowledgeUtsInfo> knowledge_uts_datas) {
		this.knowledge_uts_datas = knowledge_uts_datas;
	}

	/**
	 * Scores are floats left at 0 when their key is missing. A real score of 0 therefore cannot be
	 * told apart from an absent one by value alone.
	 */
	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public float getScore_average() {
		return score_average;
	}

	public void setScore_average(float score_average) {
		this.score_average = score_average;
	}

	/**
	 * score_order is an int that reads 0 when the JSON lacks it.
	 */
	public int getScore_order() {
		return score_order;
	}

	public void setScore_order(int score_order) {
		this.score_order = score_order;
	}

	public float getScore_paper() {
		return score_paper;
	}

	public void setScore_paper(float score_paper) {
		this.score_paper = score_paper;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	/**
	 * The six-dimension list (knowledge_ability_level2_datas) and the comprehensive list
	 * (knowledge_ability_level_datas) are bound from separate keys. Either getter returns null
	 * when its key is absent.
	 */
	public List<AbilityLevel2Info> getKnowledge_ability_level2_datas() {
		return knowledge_ability_level2_datas;
	}

	public void setKnowledge_ability_level2_datas(
			List<AbilityLevel2Info> knowledge_ability_level2_datas) {
		this.knowledge_ability_level2_datas = knowledge_ability_level2_datas;
	}

	public List<AbilityLevel1Info> getKnowledge_ability_level_datas() {
		return knowledge_ability_level_datas;
	}

	public void setKnowledge_ability_level_datas(
			List<AbilityLevel1Info> knowledge_ability_level_datas) {
		this.knowledge_ability_level_datas = knowledge_ability_level_datas;
	}

	/**
	 * The count is a single int that reads 0 when the key is missing.
	 */
	public int getMarked_user_count() {
		return marked_user_count;
	}

	public void setMarked_user_count(int marked_user_count) {
		this.marked_user_count = marked_user_count;
	}

	/**
	 * Jackson builds the object through the no-argument constructor, so the -1 initializer remains
	 * when the JSON has no code_index.
	 */
	public int getCode_index() {
		return code_index;
	}

	public void setCode_index(int code_index) {
		this.code_index = code_index;
	}

	/**
	 * Like code_index, this stays -1 unless the JSON or setQuota_index supplies a value.
	 */
	public int getQuota_index() {
		return quota_index;
	}

	public void setQuota_index(int quota_index) {
		this.quota_index = quota_index;
	}
}
