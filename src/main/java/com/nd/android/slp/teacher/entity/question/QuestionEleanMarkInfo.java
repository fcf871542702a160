/*
 * Holds one user's answer and marking record for a question within a paper session, together with
 * the image answer, sub-item marks and remark items. Jackson binds it and ignores unknown keys.
 * The static helpers turn the answer status and score into a single mark result code from 1 to 4.
 * Because hasMarked and isCorrect both derive from that one mapping, changing the mapping changes
 * both of them.
 */
package com.nd.android.slp.teacher.entity.question;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.entity.mark.MarkRemarkItemInfo;
import com.nd.android.slp.teacher.entity.mark.QuestionMarkItemInfo;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionEleanMarkInfo implements Serializable {

	private String comment;
	private String session_id;
	private long app_id;
	private long user_id;
	private String paper_id;
	private int paper_version;
	private String question_id;
	private int question_version;
	/** 作答状态 */
	private int question_answer_status;
	/**
	 * Read by getMarkResult only when the status is 7.
	 */
	private float score;
	private int cost_seconds;

	private String marking_remark;
	private String marking_user_id;

	private List<QuestionMarkItemInfo> subs;

	private String answer;
	private NewImageAnswerInfo<SubImageAnswerInfo> imageAnswerInfo;

	private List<MarkRemarkItemInfo> markRemarkItemInfos;
    /**
     * Starts as true for every new instance, including those built by Jackson, unless the JSON or
     * a caller sets it otherwise.
     */
    private boolean mMarkRemarkFromServer = true; // 批注是否从服务端获取

	public QuestionEleanMarkInfo() {
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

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

	public void setMarkRemarkItemInfos(List<MarkRemarkItemInfo> markRemarkItemInfos) {
		this.markRemarkItemInfos = markRemarkItemInfos;
	}

    /**
     * Jackson treats this pair as the boolean property markRemarkFromServer, not the field name
     * with its m prefix.
     */
    public boolean isMarkRemarkFromServer() {
        return mMarkRemarkFromServer;
    }

    public void setMarkRemarkFromServer(boolean markRemarkFromServer) {
        this.mMarkRemarkFromServer = markRemarkFromServer;
    }

	/**
	 * 获取批改结果的类型
	 * 无数据为2；作答状态5为1，7按得分为2或3，9为2，30为3；其余为4（未批改）
	 */
	public static int getMarkResult(QuestionEleanMarkInfo questionEleanMarkInfo) {
		// A null record yields 2, so hasMarked reports true and isCorrect reports false for it.
		if (questionEleanMarkInfo == null) {
			return 2;
		}

		int status = questionEleanMarkInfo.getQuestion_answer_status();
		float score = questionEleanMarkInfo.getScore();

		// Only the status decides the result, except for status 7, where the score also counts.
		if (status == 5) {
			return 1;
		} else if (status == 7){
			// The result depends on the score: 0 or any negative score gives 2, while a score such
			// as 1.5 gives 3.
			return (score <= 0.0F ? 2 : 3);
		} else if (status == 9) {
			return 2;
		} else if (status == 30) {
			return 3;
		} else {
			// Any status not listed yields 4, including 0 on a record whose status field was never
			// set.
			return 4;
		}
	}

	/**
	 * 判断是否已批改
	 */
	public static boolean hasMarked(QuestionEleanMarkInfo questionEleanMarkInfo) {
		// True for every result except 4, so records with status 5, 7, 9 or 30, and a null record,
		// all count as marked.
		int marResult = getMarkResult(questionEleanMarkInfo);
		return marResult != 4;
	}

	/**
	 * 判断是否全部答对
	 */
	public static boolean isCorrect(QuestionEleanMarkInfo questionEleanMarkInfo) {
		// Only status 5 counts as fully correct; status 7 with a positive score or status 30 gives
		// 3, so it returns false.
		int markResult = getMarkResult(questionEleanMarkInfo);
		return markResult == 1;
	}
}
