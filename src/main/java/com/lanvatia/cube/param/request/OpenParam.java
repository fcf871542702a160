/*
 * Base class for open-scoring requests. The constructor sets fixed defaults, and toJsonObject
 * extends the parent JSON with the structured reference text and an optional request path.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.cube.pattern.Rank;
import com.lanvatia.cube.pattern.RefText;

import org.json.JSONObject;

/**
 * 开放评测
 */
public class OpenParam extends ScoreParam {
 

	/*
	 * chivoxrequestpath
	 */
	private String openchivoxrequestpath;
	public String getopenchivoxrequestpath() {
		return openchivoxrequestpath;
	}
	/*
	 * refText
	 */
	private RefText openRefText;
	public RefText getOpenRefText() {
		return openRefText;
	}
	public void setOpenRefText(RefText refText) {
		this.openRefText = refText;
	}
	/*
	 * set chivoxrequestpath
	 */
	public void setOpenchivoxrequestpath(String openchivoxrequestpath) {
		this.openchivoxrequestpath = openchivoxrequestpath;
	}

	public OpenParam() {
		setRank(Rank.rank100);
		setUserId(getConfig().getUserId());
		setRes(null);
		setAttachAudioUrl(true);
		setRobust(false);
		setPrecision(1.0f);
	}
	
	public JSONObject toJsonObject() {
		JSONObject json = null;
		json = super.toJsonObject();
		if (null != json) {
			try {
				// refText is written as a nested object built by RefText, and only when it is set;
				// requestPath is likewise written only when it is non-null.
				if (null != getOpenRefText()) {
				json.put("refText", getOpenRefText().toJsonObject());					
				}
				if (null != getopenchivoxrequestpath()) {
				json.put("requestPath", getopenchivoxrequestpath());					
				}
	
			} catch (Exception e) {
				e.printStackTrace();
				// Unlike the handlers in the subclasses, a failure here discards the whole JSON
				// and returns null.
				json = null;
			}
		}
		return json;
	}
}
