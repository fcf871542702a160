/*
 * Pairs one standard code with an integer mark index inside a remark item's list. Unknown JSON
 * properties are skipped, and a missing mark_index deserializes as 0.
 */
package com.nd.android.slp.teacher.entity.mark;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarkRemarkSubItemInfo implements Serializable {
	private String standard_code;
	private int mark_index;
	public String getStandard_code() {
		return standard_code;
	}
	public void setStandard_code(String standard_code) {
		this.standard_code = standard_code;
	}
	public int getMark_index() {
		return mark_index;
	}
	public void setMark_index(int mark_index) {
		this.mark_index = mark_index;
	}
}
