/*
 * Jackson-bound entry that groups a list of CodeTitleInfo items under a code type and a name;
 * unknown JSON keys are skipped instead of failing the parse.
 */
package com.nd.slp.exam.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CodeItemInfo {

	/**
	 * 地域ID
	 */
	private String code_type;

	/**
	 * 地域下面的地市
	 */
	private List<CodeTitleInfo> items;

	/**
	 * 地市名称
	 */
	private String name;

	public CodeItemInfo() {
	}

	public String getCode_type() {
		return code_type;
	}

	public void setCode_type(String code_type) {
		this.code_type = code_type;
	}

	/**
	 * Returns the held list itself, so changes made through it show up in this object; null when
	 * the key was absent.
	 */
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
