/*
 * en_scne_exam request from a RefText that also sets rank 100, the configured user id, no res,
 * audio URL attached, robust off and precision 1.0. Its serialization is OpenParam's, unchanged.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.Rank;
import com.lanvatia.cube.pattern.RefText;

import org.json.JSONObject;

public class EnScneScore extends OpenParam{
	public EnScneScore(RefText refTextObj){
		this.setCoreType(CoreType.en_scne_exam);
		this.setRank(Rank.rank100);
		this.setUserId(getConfig().getUserId());
	    this.setRes(null);
	    this.setAttachAudioUrl(true);
	    this.setRobust(false);
		this.setPrecision(1.0f);
		this.setOpenRefText(refTextObj);
	}

	@Override
	public JSONObject toJsonObject(){
		return super.toJsonObject();
	}
	
}
