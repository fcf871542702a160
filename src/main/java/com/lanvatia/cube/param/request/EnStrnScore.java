/*
 * Sets the en_strn_exam core type and a structured RefText on an open-scoring request, whose JSON
 * is exactly what OpenParam produces.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.RefText;

import org.json.JSONObject;

public class EnStrnScore extends OpenParam {
	public EnStrnScore(RefText refText) {
		setCoreType(CoreType.en_strn_exam);
		setOpenRefText(refText);
	}
	public JSONObject toJsonObject() {
		JSONObject json = null;
		json = super.toJsonObject();
		return json;
	}
}
