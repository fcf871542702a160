/*
 * Builds an English sentence synthesis request with a fixed synthesis resource. It writes its own
 * JSON holding only coreType, refText and res, instead of extending the parent's JSON.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;

import org.json.JSONObject;

public class EnSentSynth extends SynthParam {
	public EnSentSynth(String refText) {
		setCoreType(CoreType.en_sent_syn);
		setUserId(getConfig().getUserId());
		setRes("syn.ensnt.shirlf");
		setRefText(refText);
	}
	public JSONObject toJsonObject() {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("coreType", getCoreType().getType());
			json.put("refText", getRefText());
			if (null != getRes()) {				
				json.put("res", getRes());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
}
