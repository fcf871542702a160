/*
 * Holds the total and the list of papers bound by Jackson from JSON, ignoring unknown keys; items
 * stays null when the response omits it.
 */
package com.nd.android.slp.teacher.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.entity.PaperInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarkListResponse {

	private int total;
	private List<PaperInfo> items;

	public MarkListResponse() {
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<PaperInfo> getItems() {
		return items;
	}

	public void setItems(List<PaperInfo> items) {
		this.items = items;
	}

}
