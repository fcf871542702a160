/*
 * Holds an image answer as a type string plus a list of image items; Jackson fills it and skips
 * any JSON keys that have no matching property.
 */
package com.nd.android.slp.teacher.entity.question;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ImageAnswerInfo implements Serializable{
	private String type;
	private List<ImageAnswerItemInfo> data;
	public ImageAnswerInfo() {
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public List<ImageAnswerItemInfo> getData() {
		return data;
	}
	/**
	 * Keeps the caller's list reference rather than a copy.
	 */
	public void setData(List<ImageAnswerItemInfo> data) {
		this.data = data;
	}
	
}
