/*
 * Builds cn_pred_raw request parameters on top of TextParam, from either a plain reference string
 * or, in text mode, a RefText object. Each constructor sets the shared defaults and creates a
 * SentResult. The public detail accessors read and write their flags in that SentResult.
 * toJsonObject takes the parent's JSON and adds the relaxation factor and the serialized
 * SentResult.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.Rank;
import com.lanvatia.cube.pattern.RefText;
import com.lanvatia.cube.pattern.SentResult;

import org.json.JSONObject;

public class CnPredRaw extends TextParam {

	/**
	 * Every detail accessor and toJsonObject go through this holder, so the detail flags are
	 * stored in the SentResult, not in fields of this class.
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
		// The range is -10 through 10 inclusive: 10 is stored, while 11 or -11 throws before the
		// field changes.
		if(factor < -10 || factor > 10){
			throw new IllegalArgumentException("Invalid relaxationFactor.");
		}
		relaxationFactor = factor;
	}
	
	public CnPredRaw(String refText){
		this.setInTextMode(false);
		this.setCoreType(CoreType.cn_pred_raw);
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
	
	public CnPredRaw(RefText refTextObj)
	{
		// Settings, including the SentResult, are applied only for a non-null refTextObj; with
		// null, every field keeps its default and _sentResult stays null.
		if (refTextObj != null)
		{
			this.setInTextMode(true);
			this.setTextModeRefText(refTextObj);
			this.setCoreType(CoreType.cn_pred_raw);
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
		// A null from the parent is returned as is, with nothing added.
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
