/*
 * Wraps a JSON list of BatchGetResultItemInfo entries, ignoring unknown keys; results stays null
 * when the key is absent.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchGetResultInfo {

	private List<BatchGetResultItemInfo> results;

	public BatchGetResultInfo() {
	}

	public List<BatchGetResultItemInfo> getResults() {
		return results;
	}

	public void setResults(List<BatchGetResultItemInfo> results) {
		this.results = results;
	}
}
