/*
 * Holds one six-dimension ability report entry: a code and its list of item data. ExamReportInfo
 * keeps a list of these under knowledge_ability_level2_datas.
 */
package com.nd.slp.exam.teacher.entity.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 六维能力报告信息
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AbilityLevel2Info implements Serializable {
	/** 六维能力code */
	private String code;
	/** 六维能力数据列表 */
	private List<AbilityLevel2ItemInfo> ability_level2_datas;

	/**
	 * Returns the stored list, which is null when ability_level2_datas is absent from the JSON.
	 */
	public List<AbilityLevel2ItemInfo> getAbility_level2_datas() {
		return ability_level2_datas;
	}

	public void setAbility_level2_datas(
			List<AbilityLevel2ItemInfo> ability_level2_datas) {
		this.ability_level2_datas = ability_level2_datas;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
