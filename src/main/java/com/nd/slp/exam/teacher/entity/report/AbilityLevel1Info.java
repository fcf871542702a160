/*
 * Holds one comprehensive ability report entry: a code plus a list of per-ability items.
 * ExamReportInfo keeps a list of these under knowledge_ability_level_datas.
 */
package com.nd.slp.exam.teacher.entity.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 综合能力报告信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AbilityLevel1Info implements Serializable {
	/** 能力code */
	private String code;
	/** 能力数据列表 */
	private List<AbilityLevel1ItemInfo> ability_level_datas;
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * These method names bind the key ability_level_datas. The list is returned as stored and is
	 * null if the key is absent.
	 */
	public List<AbilityLevel1ItemInfo> getAbility_level_datas() {
		return ability_level_datas;
	}
	public void setAbility_level_datas( List<AbilityLevel1ItemInfo> ability_level_datas) {
		this.ability_level_datas= ability_level_datas;
	}
}
