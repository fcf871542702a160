/*
 * Synthesis request for cn_sent_syn, whose JSON holds only the core type, the reference text and,
 * when set, res.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;

import org.json.JSONObject;

public class CnSentSynth extends SynthParam{

	public CnSentSynth(String refText){
		this.setCoreType(CoreType.cn_sent_syn);
		this.setUserId(getConfig().getUserId());
		// This voice resource is the default, and toJsonObject leaves out res only if res is later
		// set to null.
		this.setRes("voices_xyshenf_female.0.2.7");//发音人
		this.setRefText(refText);
	}
	
	@Override
	public JSONObject toJsonObject(){
		JSONObject jsonObject = null;
		// A fresh object is built here instead of the SynthParam JSON, so no parent fields are
		// included.
		try {
			jsonObject = new JSONObject();

			jsonObject.put("coreType", this.getCoreType().getType());
			jsonObject.put("refText", this.getRefText());
			if(this.getRes() != null){
				jsonObject.put("res", this.getRes());
			}
			return jsonObject;
			} 
		catch (Exception e) {
			e.printStackTrace();
			
			}
		return jsonObject;
	}
}
