/*
 * Pairs a code with a list of AbilityLevel2ItemInfo entries. Jackson binds it through its setters
 * and skips unknown JSON keys.
 */
package com.nd.android.slp.teacher.entity.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AbilityLevel2Info implements Serializable{
	/**
	 * The JSON key is ability_level2_datas, taken from the setter name; it is null if absent.
	 */
	private List<AbilityLevel2ItemInfo> ability_level2_datas;
	private String code;
	public AbilityLevel2Info() {
	}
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
