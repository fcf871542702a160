/*
 * Carries one score entry for a knowledge standard: the standard id, its score and the tag codes
 * attached to it. It is read from JSON with unknown properties ignored.
 */
package com.nd.android.slp.teacher.entity.creativework;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.entity.tag.TagCodeInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StandardScoreInfo {
	private List<TagCodeInfo> tags;	
	/**
	 * A primitive float, so a missing score deserializes as 0.0 and cannot be told apart from a
	 * real zero.
	 */
	private float score;
	private String standard_id;// 知识点id
	
	public float getScore() {
		return score;
	}
	public void setScore(float score) {
		this.score = score;
	}
	public String getStandard_id() {
		return standard_id;
	}
	public void setStandard_id(String standard_id) {
		this.standard_id = standard_id;
	}
	public List<TagCodeInfo> getTags() {
		return tags;
	}
	public void setTags(List<TagCodeInfo> tags) {
		this.tags = tags;
	}
}
