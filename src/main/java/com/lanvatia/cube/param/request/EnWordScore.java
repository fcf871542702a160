/*
 * Builds English word-scoring requests. Each constructor sets fixed defaults: rank, user id from
 * config, precision 1.0, no resource, audio URL attached, not robust, zero relaxation. It also
 * sets a plain or structured reference text and creates the SentResult helper that the detail-flag
 * accessors forward to. toJsonObject adds relaxation_factor and that helper's JSON to the parent's
 * output.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.Rank;
import com.lanvatia.cube.pattern.RefText;
import com.lanvatia.cube.pattern.SentResult;

import org.json.JSONObject;

/**
 * 英语单词评分
 */
public class EnWordScore extends TextParam {

	/**
	 * Backs every result-detail accessor below and supplies the result section of the JSON.
	 */
	private SentResult _sentResult;
	private SentResult getSentResult() {
		return _sentResult;
	}
	
	private void setSentResult(SentResult sentResult) {
		this._sentResult = sentResult;
	}
	
	public boolean isResultDetailsPhone() {
		return getSentResult().isResultDetailsPhone();
	}
	public boolean isResultDetailsWord(){
		return getSentResult().isResultDetailWord();
	}
	public void setResultDetailsWord(boolean resultDetailsWord){
		getSentResult().setResultDetailsWord(resultDetailsWord);
	}

	public void setResultDetailsPhone(boolean resultDetailsPhone) {
		getSentResult().setResultDetailsPhone(resultDetailsPhone);
	}
	
	public boolean isResultDetailsRaw() {
		return getSentResult().isResultDetailsRaw();
	}
	
	public void setResultDetailsRaw(boolean resultDetailsRaw) {
		getSentResult().setResultDetailsRaw(resultDetailsRaw);
	}

	public boolean isResultDetailsSym() {
		return getSentResult().isResultDetailsSym();
	}
	
	public void setResultDetailsSym(boolean resultDetailsSym) {
		getSentResult().setResultDetailsSym(resultDetailsSym);
	}
	
	private int relaxationFactor;
	public int getRelaxationFactor() {
		return relaxationFactor;
	}
	public void setRelaxationFactor(int relaxationFactor) {
		// This is the same inclusive -10 to 10 check as in EnSentScore: 5 is stored, and 12
		// throws.
		if (relaxationFactor < -10 || relaxationFactor > 10) {
			throw new IllegalArgumentException("Invalid relaxationFactor.");
		}
		this.relaxationFactor = relaxationFactor;
	}
	public EnWordScore(String refText) {
		setInTextMode(false);
		setCoreType(CoreType.en_word_score);
		setRank(Rank.rank100);
		setUserId(getConfig().getUserId());
		setPrecision(1.0f);
		setRes(null);
		setAttachAudioUrl(true);
		setRobust(false);
		// This goes through the validating setter, and 0 lies inside the allowed range.
		setRelaxationFactor(0);
		setRefText(refText);
		setSentResult(new SentResult());
	}
	public EnWordScore(RefText refText){
		// With a null RefText nothing is configured, including the SentResult helper.
		if(refText == null){
			return ;
		}
		setInTextMode(true);
		setTextModeRefText(refText);
		setCoreType(CoreType.en_word_score);
		setRank(Rank.rank100);
		setUserId(getConfig().getUserId());
		setPrecision(1.0f);
		setRes(null);
		setAttachAudioUrl(true);
		setRobust(false);
		setRelaxationFactor(0);
		setSentResult(new SentResult());
	}
	public JSONObject toJsonObject() {
		JSONObject json = null;
		json = super.toJsonObject();
		if (null != json) {
			try {
				json.put("relaxation_factor", getRelaxationFactor());
				// Unlike EnSentScore, this always writes the result section without a core-type
				// check. Any exception is printed, and the json built so far is returned.
				json.put("result", getSentResult().toJsonObject());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}		
		return json;
	}
}
