/*
 * Holds the list of per-item results from a batch fetch. Jackson drops unknown JSON properties
 * instead of failing.
 */
package com.nd.sdp.slp.sdk.network.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * 批量获取结果
 */
@Deprecated
@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchGetResultInfo {

	/**
	 * Stays null until set; no empty list is created by default.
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
