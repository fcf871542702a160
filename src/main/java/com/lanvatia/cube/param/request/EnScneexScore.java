/*
 * en_scneex_exam request whose two constructors set the same defaults: rank 100, the configured
 * user id, no res, audio URL attached and precision 1.0. Neither constructor calls setRobust.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.Rank;
import com.lanvatia.cube.pattern.RefText;

import org.json.JSONObject;

public class EnScneexScore extends OpenParam {
	/**
	 * The String form passes its argument to setOpenchivoxrequestpath instead of building a
	 * RefText.
	 */
	public EnScneexScore(String refText){
		this.setCoreType(CoreType.en_scneex_exam);
		this.setRank(Rank.rank100);
		this.setUserId(getConfig().getUserId());
	    this.setRes(null);
	    this.setAttachAudioUrl(true);
		this.setPrecision(1.0f);
		this.setOpenchivoxrequestpath(refText);
	}
	
	public EnScneexScore(RefText refTextObj){
		this.setCoreType(CoreType.en_scneex_exam);
		this.setRank(Rank.rank100);
		this.setUserId(getConfig().getUserId());
		this.setRes(null);
		this.setAttachAudioUrl(true);
		this.setPrecision(1.0f);
		this.setOpenRefText(refTextObj);
	}
	
	@Override
	public JSONObject toJsonObject(){
		return super.toJsonObject();
	}
}
