/*
 * Builds cn_pred_score request parameters on TextParam, from a plain reference string or, in text
 * mode, from a RefText object. Both constructors set the same defaults and create a SentResult.
 * The public detail accessors forward to that SentResult. toJsonObject starts from the parent's
 * JSON and adds relaxation_factor and the SentResult under result.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.Rank;
import com.lanvatia.cube.pattern.RefText;
import com.lanvatia.cube.pattern.SentResult;

import org.json.JSONObject;

public class CnPredScore extends TextParam {

	/**
	 * The detail getters, the detail setters and toJsonObject all reach the flags through this
	 * SentResult, which the constructors create.
	 */
	private SentResult getSentResult(){
		return _sentResult;
	}
	
	//是否输出单词细节段
	public boolean isResultDetailsWord(){
		return getSentResult().isResultDetailWord();
	}
	
	public void setResultDetailsWord(boolean DetailsWord){
		getSentResult().setResultDetailsWord(DetailsWord);
	}
	
	//是否输出音素细节段
	public boolean isResultDetailsPhone(){
		return getSentResult().isResultDetailsPhone();
	}
	
	public void setResultDetailsPhone(boolean DetailsPhone){
		getSentResult().setResultDetailsPhone(DetailsPhone);
	}
	
	public boolean isResultDetailsRaw(){
		return getSentResult().isResultDetailsRaw();
	}
	
	public void setResultDetailsRaw(boolean DetailsRaw){
		getSentResult().setResultDetailsRaw(DetailsRaw);
	}
	
	//是否输出符号细节段
	public boolean isResultDetailsSym(){
		return getSentResult().isResultDetailsSym();
	}
	
	public void setResultDetailsSym(boolean DetailsSym){
		getSentResult().setResultDetailsSym(DetailsSym);
	}
	
	private void setSentResult(SentResult result){
		_sentResult = result;
	}
	
	//重要参数：松紧度
	public int getRelaxationFactor(){
		return relaxationFactor;
	}
	
	public void setRelaxationFactor(int factor){
		// Values from -10 to 10 inclusive are accepted: -10 is stored, while -11 throws and leaves
		// the old value.
		if(factor < -10 || factor > 10){
			throw new IllegalArgumentException("Invalid relaxationFactor.");
		}
		relaxationFactor = factor;
	}
	
	public CnPredScore(String refText){
		this.setInTextMode(false);
		this.setCoreType(CoreType.cn_pred_score);
		this.setRank(Rank.rank100);
		this.setUserId(getConfig().getUserId());
		this.setPrecision(1.0f);
		this.setRes(null);
		this.setAttachAudioUrl(true);
		this.setRobust(false);
		this.setRelaxationFactor(0);
		this.setRefText(refText);
		setSentResult(new SentResult());
	}
	
	public CnPredScore(RefText refTextObj)
	{
		// With a null refTextObj nothing is set, so the fields keep their defaults and no
		// SentResult exists.
		if (refTextObj != null)
		{
			this.setInTextMode(true);
			this.setTextModeRefText(refTextObj);
			this.setCoreType(CoreType.cn_pred_score);
			this.setRank(Rank.rank100);
			this.setUserId(getConfig().getUserId());
			this.setPrecision(1.0f);
			this.setRes(null);
			this.setAttachAudioUrl(true);
			this.setRobust(false);
			this.setRelaxationFactor(0);
			setSentResult(new SentResult());
		}
	}
	
	@Override
	public JSONObject toJsonObject(){
		JSONObject jsonObject = super.toJsonObject();
		// If the parent yields null, null is returned without adding the extra keys.
		if(jsonObject == null){
			return null;
		}
		try{
			jsonObject.put("relaxation_factor", this.getRelaxationFactor());
			jsonObject.put("result", getSentResult().toJsonObject());
		}catch(Exception e){
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	private int relaxationFactor;
	private SentResult _sentResult;
}
