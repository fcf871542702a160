/*
 * Groups a list of CodeTitleInfo entries under a code type and a display name, read from JSON with
 * unknown keys ignored; items is null rather than empty when the key is missing.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CodeItemInfo {
	private String code_type;
	private List<CodeTitleInfo> items;
	private String name;

	public CodeItemInfo() {
	}

	public String getCode_type() {
		return code_type;
	}

	public void setCode_type(String code_type) {
		this.code_type = code_type;
	}

	public List<CodeTitleInfo> getItems() {
		return items;
	}

	public void setItems(List<CodeTitleInfo> items) {
		this.items = items;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
