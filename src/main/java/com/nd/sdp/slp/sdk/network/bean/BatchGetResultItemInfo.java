/*
 * One entry of a batch fetch result: the HTTP status as text and an untyped payload. Jackson
 * ignores unknown properties.
 */
package com.nd.sdp.slp.sdk.network.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 批量获取结果子项
 */
@Deprecated
@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchGetResultItemInfo {

	private String http_status;
	/**
	 * Declared as Object, so callers must cast or convert it to the type they expect.
	 */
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
