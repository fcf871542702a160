/*
 * Pairs an HTTP status kept as a string with a result typed as Object. When Jackson fills it, the
 * result arrives as a generic map, list, string or number, and callers must cast it.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchGetResultItemInfo {

	private String http_status;

	private Object result;

	public BatchGetResultItemInfo() {
	}

	public String getHttp_status() {
		return http_status;
	}

	public void setHttp_status(String http_status) {
		this.http_status = http_status;
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}

}
