/*
 * Holds one student's answer and marking data for a single question, read from JSON with unknown
 * keys ignored. It turns the answer status and score into a result code. getMarkResult maps the
 * status to 1, 2, 3 or 4. hasMarked and isCorrect both call it, so any change to that mapping
 * changes both. The remaining methods only store and return fields.
 */
package com.nd.slp.exam.teacher.entity.question;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.slp.exam.teacher.entity.mark.MarkRemarkItemInfo;
import com.nd.slp.exam.teacher.entity.mark.QuestionMarkItemInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 题目批阅信息<br/>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionEleanMarkInfo implements Serializable {
	/** 批阅结果反馈批注 */
	private String comment;
	/** 答案处理会话id */
	private String session_id;
	/** 应用id */
	private long app_id;
	/** 学生id */
	private long user_id;
	/** 试卷id */
	private String paper_id;
	/** 试卷版本 */
	private int paper_version;
	/** 题目id */
	private String question_id;
	/** 题目版本 */
	private int question_version;
	/** 答题状态 */
	private int question_answer_status;
	/** 分数 */
	private float score;
	/** 作答消耗时间，单位秒 */
	private int cost_seconds;
	/** 批阅备注信息 */
	private String marking_remark;
	/** 批阅人id */
	private String marking_user_id;
	/** 小题批阅信息 */
	private List<QuestionMarkItemInfo> subs;
	/** 答案 */
	private String answer;
	/** 大题答案信息 */
	private NewImageAnswerInfo<SubImageAnswerInfo> imageAnswerInfo;

	/** 批阅数据包含的评分标准工具 */
	private List<MarkRemarkItemInfo> markRemarkItemInfos;

	/**
	 * Defaults to true, so it stays true unless setMarkRemarkFromServer is called or the JSON
	 * carries a markRemarkFromServer key. Jackson reaches it through the is/set method pair, not
	 * through the m-prefixed field name.
	 */
	private boolean mMarkRemarkFromServer = true;

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * The underscored getter and setter names match JSON keys such as session_id, because Jackson
	 * derives property names from them. Renaming any pair breaks binding for that key.
	 */
	public String getSession_id() {
		return session_id;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}

	public long getApp_id() {
		return app_id;
	}

	public void setApp_id(long app_id) {
		this.app_id = app_id;
	}

	public long getUser_id() {
		return user_id;
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}

	public String getPaper_id() {
		return paper_id;
	}

	public void setPaper_id(String paper_id) {
		this.paper_id = paper_id;
	}

	public int getPaper_version() {
		return paper_version;
	}

	public void setPaper_version(int paper_version) {
		this.paper_version = paper_version;
	}

	public String getQuestion_id() {
		return question_id;
	}

	public void setQuestion_id(String question_id) {
		this.question_id = question_id;
	}

	public int getQuestion_version() {
		return question_version;
	}

	public void setQuestion_version(int question_version) {
		this.question_version = question_version;
	}

	public int getQuestion_answer_status() {
		return question_answer_status;
	}

	public void setQuestion_answer_status(int question_answer_status) {
		this.question_answer_status = question_answer_status;
	}

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public int getCost_seconds() {
		return cost_seconds;
	}

	public void setCost_seconds(int cost_seconds) {
		this.cost_seconds = cost_seconds;
	}

	public String getMarking_remark() {
		return marking_remark;
	}

	public void setMarking_remark(String marking_remark) {
		this.marking_remark = marking_remark;
	}

	public String getMarking_user_id() {
		return marking_user_id;
	}

	public void setMarking_user_id(String marking_user_id) {
		this.marking_user_id = marking_user_id;
	}

	public List<QuestionMarkItemInfo> getSubs() {
		return subs;
	}

	public void setSubs(List<QuestionMarkItemInfo> subs) {
		this.subs = subs;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	/**
	 * The answer info is generic over SubImageAnswerInfo, so its per-sub-question entries have
	 * that type.
	 */
	public NewImageAnswerInfo<SubImageAnswerInfo> getImageAnswerInfo() {
		return imageAnswerInfo;
	}

	public void setImageAnswerInfo(
			NewImageAnswerInfo<SubImageAnswerInfo> imageAnswerInfo) {
		this.imageAnswerInfo = imageAnswerInfo;
	}

	public List<MarkRemarkItemInfo> getMarkRemarkItemInfos() {
		return markRemarkItemInfos;
	}

	public void setMarkRemarkItemInfos(
			List<MarkRemarkItemInfo> markRemarkItemInfos) {
		this.markRemarkItemInfos = markRemarkItemInfos;
	}

	public boolean isMarkRemarkFromServer() {
		return mMarkRemarkFromServer;
	}

	public void setMarkRemarkFromServer(boolean markRemarkFromServer) {
		mMarkRemarkFromServer = markRemarkFromServer;
	}

	/**
	 * 获取批阅结果<br/>
	 * 
	 * @param quesAnswerInfo
	 *            答案信息
	 * @return 1-正确 2-错误 3-部分正确 4-未批阅
	 */
	public static int getMarkResult(QuestionEleanMarkInfo quesAnswerInfo) {
		// Starts at 4, so any status other than 5, 7, 9 or 30 is reported as unmarked.
		int result = 4;

		if (quesAnswerInfo == null) {
			// A null record yields 2, not 4. As a result, hasMarked(null) returns true and
			// isCorrect(null) returns false.
			return 2;
		}

		int status = quesAnswerInfo.getQuestion_answer_status();
		float score = quesAnswerInfo.getScore();

		if (status == 5) {
			result = 1;
		} else if (status == 7) {
			// The score is consulted only for status 7. A score of 0 or less gives 2, and any
			// positive score gives 3. For example, score 0 gives 2 and score 1.5 gives 3.
			if (score <= 0) {
				result = 2;
			} else {
				result = 3;
			}
		} else if (status == 9) {
			result = 2;
		} else if (status == 30) {
			result = 3;
		}

		return result;
	}

	/**
	 * 是否已批阅
	 * 
	 * @param quesAnswerInfo
	 *            答案信息
	 * @return
	 */
	public static boolean hasMarked(QuestionEleanMarkInfo quesAnswerInfo) {
		// Any code other than 4 counts as marked, including the 2 returned for a null record.
		return getMarkResult(quesAnswerInfo) != 4;
	}

	/**
	 * 答案是否正确
	 * 
	 * @param quesAnswerInfo
	 * @return
	 */
	public static boolean isCorrect(QuestionEleanMarkInfo quesAnswerInfo) {
		boolean result = false;
		int markResult = getMarkResult(quesAnswerInfo);
		// Only code 1 counts as correct, and that code comes solely from status 5. Code 3 does not
		// count.
		if (markResult == 1) {
			result = true;
		}
		return result;
	}

}
