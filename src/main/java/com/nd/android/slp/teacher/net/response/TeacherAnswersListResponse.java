/*
 * Holds a total and a list of teacher answer entries bound by Jackson from JSON, ignoring unknown
 * keys; total is not derived from the list, so it need not equal items.size().
 */
package com.nd.android.slp.teacher.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.entity.TeacherAnwserInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherAnswersListResponse {

	private int total;
	private List<TeacherAnwserInfo> items;

	public TeacherAnswersListResponse() {
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<TeacherAnwserInfo> getItems() {
		return items;
	}

	public void setItems(List<TeacherAnwserInfo> items) {
		this.items = items;
	}
}
