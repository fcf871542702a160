/*
 * Holds answer data for one sub-question: an int q and a list of answer items, bound from JSON
 * with unknown keys ignored. It is the element type QuestionEleanMarkInfo uses inside its
 * NewImageAnswerInfo.
 */
package com.nd.slp.exam.teacher.entity.question;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 小题答案信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubImageAnswerInfo implements Serializable {
	private int q;
	/** 小题答案信息 */
	private List<ImageAnswerItemInfo> sub_data;
	public int getQ() {
		return q;
	}
	public void setQ(int q) {
		this.q = q;
	}
	/**
	 * Returns the stored list, which is null when sub_data is absent.
	 */
	public List<ImageAnswerItemInfo> getSub_data() {
		return sub_data;
	}
	public void setSub_data(List<ImageAnswerItemInfo> sub_data) {
		this.sub_data = sub_data;
	}

}
