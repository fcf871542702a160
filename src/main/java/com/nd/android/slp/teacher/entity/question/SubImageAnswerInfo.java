/*
 * The image answer for one sub-question: the sub-question index q and that sub-question's image
 * items, read by Jackson with unknown keys ignored.
 */
package com.nd.android.slp.teacher.entity.question;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SubImageAnswerInfo implements Serializable {
	/** 子题index */
	private int q;
	/** 子题图片 */
	private List<ImageAnswerItemInfo> sub_data;
	public SubImageAnswerInfo(){
	}
	public int getQ() {
		return q;
	}
	/**
	 * Stored without a bounds check; defaults to 0 when the JSON lacks the key.
	 */
	public void setQ(int q) {
		this.q = q;
	}
	public List<ImageAnswerItemInfo> getSub_data() {
		return sub_data;
	}
	/**
	 * Keeps the caller's list reference; it is null when the JSON has no sub_data key.
	 */
	public void setSub_data(List<ImageAnswerItemInfo> sub_data) {
		this.sub_data = sub_data;
	}

}
