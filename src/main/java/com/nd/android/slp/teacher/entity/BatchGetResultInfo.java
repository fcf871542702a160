package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.sdp.imapp.fix.Hack;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchGetResultInfo {

	/**
	 * This is null, not empty, when the payload has no results key.
	 */
	private List<BatchGetResultItemInfo> results;

	public BatchGetResultInfo() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	public List<BatchGetResultItemInfo> getResults() {
		return results;
	}

	public void setResults(List<BatchGetResultItemInfo> results) {
		this.results = results;
	}
}
