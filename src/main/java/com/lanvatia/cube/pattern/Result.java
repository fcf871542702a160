/*
 * Writes one flag as {"use_details": 1 or 0}; the constructor starts it at false.
 */
package com.lanvatia.cube.pattern;

import org.json.JSONObject;

public class Result {

	public boolean isUseDetails() {
		return useDetails;
	}

	public void setUseDetails(boolean useDetails) {
		this.useDetails = useDetails;
	}

	private boolean useDetails;

	public Result() {
		setUseDetails(false);
	}

	public JSONObject toJsonObject() {
		JSONObject json = null;
		try {
			json = new JSONObject();
			// The boolean goes out as the integer 1 or 0, not as JSON true or false.
			json.put("use_details", isUseDetails() ? 1 : 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

}
