/*
 * Builds a tree of knowledge point nodes: each node has a code, status, type and validity text
 * plus child nodes of its own class, so JSON nested to any depth binds into it.
 */
package com.nd.android.slp.teacher.entity.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KnowledgeUtsRatesInfo {
	private String code;
	private String uts_status;
	private String knowledge_type;
	/**
	 * Null when the JSON node has no children key, so a tree walk has to stop on null as well as
	 * on an empty list.
	 */
	private List<KnowledgeUtsRatesInfo> children;
	//联合知识点掌握情况
	private String validity;
	public KnowledgeUtsRatesInfo() {
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getUts_status() {
		return uts_status;
	}

	public void setUts_status(String uts_status) {
		this.uts_status = uts_status;
	}

	public String getKnowledge_type() {
		return knowledge_type;
	}

	public void setKnowledge_type(String knowledge_type) {
		this.knowledge_type = knowledge_type;
	}

	public List<KnowledgeUtsRatesInfo> getChildren() {
		return children;
	}

	public void setChildren(List<KnowledgeUtsRatesInfo> children) {
		this.children = children;
	}

	public String getValidity() {
		return validity;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}
}
