/*
 * Holds the tag total and tag list as bound by Jackson from JSON, skipping unknown keys; if either
 * key is absent the field keeps its default, 0 or null.
 */
package com.nd.android.slp.teacher.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.entity.tag.TagListItemInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TagListResponse {

	private int total; // 标签总数
	private List<TagListItemInfo> items; // 标签列表

	public TagListResponse() {
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<TagListItemInfo> getItems() {
		return items;
	}

	public void setItems(List<TagListItemInfo> items) {
		this.items = items;
	}
}
