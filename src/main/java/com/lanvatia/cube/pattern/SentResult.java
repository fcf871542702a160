/*
 * Produces the sentence-result JSON: a use_contispeech flag plus a details object. The four detail
 * flags have no storage here. Their getters and setters forward to a private SentResultDetails
 * that the constructor creates, so every flag change lands in the object serialised under
 * "details".
 */
package com.lanvatia.cube.pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SentResult {
	static final String TAG = "SentResult";

	public boolean isResultDetailsPhone() {
		return getResultDetailParam().isPhone();
	}

	public void setResultDetailsPhone(boolean resultDetailsPhone) {
		getResultDetailParam().setPhone(resultDetailsPhone);
	}

	public boolean isResultDetailWord() {
		return getResultDetailParam().isWord();
	}

	public void setResultDetailsWord(boolean resultDetailsWord) {
		getResultDetailParam().setWord(resultDetailsWord);
	}

	public boolean isResultDetailsRaw() {
		return getResultDetailParam().isRaw();
	}

	public void setResultDetailsRaw(boolean resultDetailsRaw) {
		getResultDetailParam().setRaw(resultDetailsRaw);
	}

	public boolean isResultDetailsSym() {
		return getResultDetailParam().isSym();
	}

	public void setResultDetailsSym(boolean resultDetailsSym) {
		getResultDetailParam().setSym(resultDetailsSym);
	}

	private boolean useContiSpeech;
	private SentResultDetails _sentResultDetails;

	/**
	 * Everything defaults to false, so a fresh instance gives
	 * {"use_contispeech":0,"details":{"raw":0,"sym":0,"phone":0,"word":0}}.
	 */
	public SentResult() {
		setUseContiSpeech(false);
		setResultDetailParam(new SentResultDetails());
	}

	private SentResultDetails getResultDetailParam() {
		return _sentResultDetails;
	}

	private void setResultDetailParam(SentResultDetails param) {
		_sentResultDetails = param;
	}

	public boolean isUseContiSpeech() {
		return useContiSpeech;
	}

	public void setUseContiSpeech(boolean useContiSpeech) {
		this.useContiSpeech = useContiSpeech;
	}

	/**
	 * Unlike most of the sibling classes, this passes a JSONException to the caller rather than
	 * catching it.
	 */
	public JSONObject toJsonObject() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("use_contispeech", isUseContiSpeech() ? 1 : 0);
		if (_sentResultDetails != null) {
			json.put("details", getResultDetailParam().toJsonObject());
		}
		return json;
	}

}
