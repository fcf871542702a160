/*
 * One entry of a batch response: a status held as a string and a payload whose shape varies.
 */
package com.nd.slp.exam.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchGetResultItemInfo {

	private String http_status;
	/**
	 * Jackson binds an untyped JSON object to a Map and an array to a List, so callers check the
	 * runtime type before casting.
	 */
	private Object result;//可能是个obj 也可能是个list，所以用Object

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
