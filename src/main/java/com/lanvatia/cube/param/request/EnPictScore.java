/*
 * Open-question request for en_pict_exam from a RefText; the toJsonObject override only delegates,
 * so the serialization is OpenParam's.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.RefText;

import org.json.JSONObject;

public class EnPictScore extends OpenParam{
	public EnPictScore(RefText refTextObj){
		this.setCoreType(CoreType.en_pict_exam);
		this.setOpenRefText(refTextObj);
	}

	@Override
	public JSONObject toJsonObject(){
		return super.toJsonObject();
	}
	
}
