/*
 * Groups a code with a list of AbilityLevel1ItemInfo entries. Jackson fills it through the no-arg
 * constructor and the setters, and skips unknown JSON keys.
 */
package com.nd.android.slp.teacher.entity.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AbilityLevel1Info implements Serializable{
	private String code;
	/**
	 * Left null when the JSON has no such key.
	 */
	private List<AbilityLevel1ItemInfo> ability_level_datas;
	public AbilityLevel1Info() {
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public List<AbilityLevel1ItemInfo> getAbility_level_datas() {
		return ability_level_datas;
	}
	public void setAbility_level_datas(
			List<AbilityLevel1ItemInfo> ability_level_datas) {
		this.ability_level_datas = ability_level_datas;
	}
	
}
