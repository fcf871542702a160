/*
 * Adds a quota code and a mastery rate to the report knowledge parameters. The type is
 * Serializable and ignores unknown JSON properties.
 */
package com.nd.android.slp.teacher.entity.params;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ImproveResourceParams extends BaseReportKnowledgeParams implements Serializable{

	/**
	 * 指标code，必传
	 因为有些指标是相同的，故需要区分指标
	 */
	private String quota_code;
	

 /**
  * 掌握率，选传
  作为推送的学习内容判断是否掌握的依据
  */
	private float uts_rate;
	
	

	public String getQuota_code() {
		return quota_code;
	}



	public void setQuota_code(String quota_code) {
		this.quota_code = quota_code;
	}



	/**
	 * Because uts_rate is a primitive float that defaults to 0.0, an unset optional rate cannot be
	 * told apart from an explicit rate of zero.
	 */
	public float getUts_rate() {
		return uts_rate;
	}



	public void setUts_rate(float uts_rate) {
		this.uts_rate = uts_rate;
	}



	public ImproveResourceParams(){
		
	}
	
}
