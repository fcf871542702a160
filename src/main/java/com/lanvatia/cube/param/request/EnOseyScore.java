/*
 * Open-question request for en_oesy_exam built from a RefText; its JSON is exactly OpenParam's,
 * because the override only delegates.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.RefText;

import org.json.JSONObject;

public class EnOseyScore extends OpenParam{
	public EnOseyScore(RefText refTextObj){
		this.setCoreType(CoreType.en_oesy_exam);
		this.setOpenRefText(refTextObj);
	}

	@Override
	public JSONObject toJsonObject(){
		return super.toJsonObject();
	}
	
}
