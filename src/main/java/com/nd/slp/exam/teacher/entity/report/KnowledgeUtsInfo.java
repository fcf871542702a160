/*
 * Holds one knowledge UTS entry: an ability level code, a code, a UTS status string and a flag for
 * whether it is a real UTS. ExamReportInfo keeps a list of these.
 */
package com.nd.slp.exam.teacher.entity.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 知识UTS信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class KnowledgeUtsInfo implements Serializable {
	/** 能力水平编码 */
	private String abilityLevelCode;
	/** 编号 */
	private String code;
	/** uts状态 */
	private String uts_status;
	/** 是否是UTS */
	private boolean real_uts;

	/**
	 * Unlike the other fields, this one is camelCase, so it binds the JSON key abilityLevelCode
	 * rather than an underscored form.
	 */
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

	/**
	 * Jackson drops the is prefix and lowercases the next letter, so this pair binds the key
	 * real_uts. A missing key leaves it false.
	 */
	public boolean isReal_uts() {
		return real_uts;
	}

	public void setReal_uts(boolean real_uts) {
		this.real_uts = real_uts;
	}

}
