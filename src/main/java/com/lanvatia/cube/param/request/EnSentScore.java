/*
 * Builds English sentence-scoring requests and turns them into JSON. Each constructor picks
 * between a plain-string and a structured reference text, sets the core type and rank, and creates
 * two helper objects. The public result and continuous-speech accessors forward straight to those
 * helpers. toJsonObject extends the parent JSON with the relaxation factor and each helper's own
 * JSON.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.Continue;
import com.lanvatia.cube.pattern.Rank;
import com.lanvatia.cube.pattern.RefText;
import com.lanvatia.cube.pattern.SentContiSpeech;
import com.lanvatia.cube.pattern.SentResult;

import org.json.JSONObject;

public class EnSentScore extends TextParam {
 
	/**
	 * Holds the result-detail flags. Both constructors create it, except when the RefText
	 * constructor receives null.
	 */
	private SentResult _sentResult;
	private SentContiSpeech _sentContiSpeech;
	
	public boolean isResultDetailsPhone() {
		return getSentResult().isResultDetailsPhone();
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
	public void setResultDetailsSym(boolean resultDetailsSym){
		getSentResult().setResultDetailsSym(resultDetailsSym);
	}
	public boolean isResultUseContiSpeech() {
		return getSentResult().isUseContiSpeech();
	}
	public void setResultUseContiSpeech(boolean resultUseContiSpeech) {
		getSentResult().setUseContiSpeech(resultUseContiSpeech);
	}
	public boolean isContiSpeechUseOnlyConti() {
		return getSentContiSpeech().isUseOnlyConti();
	}
	public void setContiSpeechUseOnlyConti(boolean contiSpeechUseOnlyConti) {
		getSentContiSpeech().setUseOnlyConti(contiSpeechUseOnlyConti);
	}
	public Continue[] getContiSpeechConn() {
		return getSentContiSpeech().getConn();
	}
	public void setContiSpeechConn(Continue[] contiSpeechConn) {
		getSentContiSpeech().setConn(contiSpeechConn);
	}
	public Continue[] getContiSpeechNoConn() {
		return getSentContiSpeech().getNoconn();
	}
	public void setContiSpeechNoConn(Continue[] contiSpeechNoConn) {
		getSentContiSpeech().setNoconn(contiSpeechNoConn);
	}
	/**
	 * This int field starts at 0, and setRelaxationFactor keeps it between -10 and 10.
	 */
	private int relaxationFactor;
	public int getRelaxationFactor() {
		return relaxationFactor;
	}
	public void setRelaxationFactor(int relaxationFactor) {
		// Both bounds are inclusive: -10 and 10 are stored, while -11 or 11 throws and leaves the
		// old value in place.
		if (relaxationFactor < -10 || relaxationFactor > 10) {
			throw new IllegalArgumentException("Invalid relaxationFactor.");
		}
		this.relaxationFactor = relaxationFactor;
	}
	private SentResult getSentResult() {
		return _sentResult;
	}
	private void setSentResult(SentResult sentResult) {
		this._sentResult = sentResult;
	}
	private SentContiSpeech getSentContiSpeech() {
		return _sentContiSpeech;
	}
	private void setSentContiSpeech(SentContiSpeech sentContiSpeech) {
		this._sentContiSpeech = sentContiSpeech;
	}
	public EnSentScore(String refText) {
		setInTextMode(false);
		setCoreType(CoreType.en_sent_score);
		setRefText(refText);
		setRank(Rank.rank100);
		setSentResult(new SentResult());
		setSentContiSpeech(new SentContiSpeech());
	}
	/**
	 * A null RefText returns before anything is set, so text mode, core type, rank and both
	 * helpers keep their inherited or null state.
	 */
	public EnSentScore(RefText refText){
		if(refText == null){
			return;
		}
		setInTextMode(true);
		setCoreType(CoreType.en_sent_score);
		setTextModeRefText(refText);
		setRank(Rank.rank100);
		setSentResult(new SentResult());
		setSentContiSpeech(new SentContiSpeech());
	}
	public JSONObject toJsonObject() {
		JSONObject json = null;
		json = super.toJsonObject();
		if (null != json) {
			try {
				json.put("relaxation_factor", getRelaxationFactor());
				// The result section is left out when the helper is null, and also when the
				// serialized core type is the string en.sent.recscore or en.comm.cont.
				if (null != _sentResult && !json.getString("coreType").equals("en.sent.recscore") && !json.getString("coreType").equals("en.comm.cont")) {
					json.put("result", getSentResult().toJsonObject());
				}
				if (null != _sentContiSpeech) {
					json.put("contispeech", getSentContiSpeech().toJsonObject());
				}				
			} catch (Exception e) {
				// Any failure is only printed, and the partly filled json is still returned,
				// possibly with relaxation_factor but without the helper sections.
				e.printStackTrace();
			}
		}
		return json;
	}
}
