/*
 * Pairs a code with a list of QuotaInfo entries bound from JSON, with unknown keys skipped; it is
 * not Serializable.
 */
package com.nd.android.slp.teacher.entity.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.entity.tag.QuotaInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UnittestQuotaRateInfo {
	private String code;
	/**
	 * JSON key quota_datas; it is null when absent, not an empty list.
	 */
	private List<QuotaInfo> quota_datas;
	public UnittestQuotaRateInfo() {
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public List<QuotaInfo> getQuota_datas() {
		return quota_datas;
	}
	public void setQuota_datas(List<QuotaInfo> quota_datas) {
		this.quota_datas = quota_datas;
	}
	
	
}
