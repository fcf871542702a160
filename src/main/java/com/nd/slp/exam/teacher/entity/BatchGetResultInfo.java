/*
 * Wraps the list of per-item results of a batch response, which Jackson fills while skipping JSON
 * keys it does not know.
 */
package com.nd.slp.exam.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchGetResultInfo {

	/**
	 * Null until set, and stays null when the JSON has no results key.
	 */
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
