/*
 * Holds one knowledge point's code, status text, ability level code and a flag. It is bound from
 * JSON, and unknown keys are skipped.
 */
package com.nd.android.slp.teacher.entity.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KnowledgeUtsInfo implements Serializable{
	/**
	 * Unlike the other fields, its JSON key is camel case, abilityLevelCode, as taken from the
	 * setter name.
	 */
	private String abilityLevelCode;
	private String code;
	private String uts_status;
	/**
	 * False when absent; the key is real_uts, from isReal_uts and setReal_uts.
	 */
	private boolean real_uts;
	public KnowledgeUtsInfo() {
	}
	public String getAbilityLevelCode() {
		return abilityLevelCode;
	}
	public void setAbilityLevelCode(String abilityLevelCode) {
		this.abilityLevelCode = abilityLevelCode;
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
	public boolean isReal_uts() {
		return real_uts;
	}
	public void setReal_uts(boolean real_uts) {
		this.real_uts = real_uts;
	}
	
	
}
