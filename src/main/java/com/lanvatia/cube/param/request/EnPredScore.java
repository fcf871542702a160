/*
 * Builds en_pred_score requests on ScoreParam, keeping the reference text as lm with an optional
 * qid and a PredClientParams holder for the extension flags. The constructor fills defaults and
 * creates the holder, and the public client-params accessors forward to it. toJsonObject adds a
 * nested refText object and client_params to the parent's JSON.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.PredClientParams;
import com.lanvatia.cube.pattern.Rank;

import org.json.JSONObject;

public class EnPredScore extends ScoreParam {

	public String getLm() {
		return lm;
	}

	public void setLm(String lm) {
		this.lm = lm;
	}

	public String getQid() {
		return qid;
	}

	public void setQid(String qid) {
		this.qid = qid;
	}

	/**
	 * The constructor always creates this holder, so the accessors can use it without a null
	 * check.
	 */
	private PredClientParams getPredClientParams(){
		return _predClientParams;
	}
	
	private void setPredClientParams(PredClientParams clientParams){
		_predClientParams = clientParams;
	}
	
	public boolean isClientParamsExtSubitemRank4(){
		return getPredClientParams().isExtSubitemRank4();
	}
	
	public void setClientParamsExtSubitemRank4(boolean SubitemRank4){
		getPredClientParams().setExtSubitemRank4(SubitemRank4);
	}
	
	//是否输出单词细节段
	public boolean isClientParamsExtWordDetails(){
		return getPredClientParams().isExtWordDetails();
	}
	
	public void setClientParamsExtWordDetails(boolean WordDetails){
		getPredClientParams().setExtWordDetails(WordDetails);;
	}
	
	//是否输出音素细节段
	public boolean isClientParamsExtPhnDetails(){
		return getPredClientParams().isExtPhnDetails();
	}
	
	public void setClientParamsExtPhnDetails(boolean PhnDetails){
		getPredClientParams().setExtPhnDetails(PhnDetails);
	}
	
	//是否附加输出当前句子
	public boolean isClientParamsExtCurSnt(){
		return getPredClientParams().isExtCurSnt();
	}
	
	public void setClientParamsExtCurSnt(boolean CurSnt){
		getPredClientParams().setExtCurSnt(CurSnt);
	}
	
	public EnPredScore(String refText){
		this.setCoreType(CoreType.en_pred_score);
		this.setPrecision(1.0f);
		
		// The constructor argument becomes lm rather than a top-level reference text, and qid
		// starts as null.
		this.setLm(refText);
		this.setQid(null);
		this.setRank(Rank.rank100);
		this.setUserId(getConfig().getUserId());
		this.setRes(null);
		this.setAttachAudioUrl(true);
		this.setRobust(false);
		this.setPredClientParams(new PredClientParams());
	}
	
	@Override
	public JSONObject toJsonObject(){
		JSONObject jsonObject = super.toJsonObject();
		if(jsonObject == null){
			return null;
		}
		try{
			JSONObject refText = new JSONObject();
			// org.json removes a key whose value is null, so with the default null qid the nested
			// object carries only lm.
			refText.put("qid", this.getQid());
			refText.put("lm", this.getLm());
			// put replaces any refText value already placed under this key by the parent's JSON.
			jsonObject.put("refText", refText);
			
			if(this.getPredClientParams() != null){
				jsonObject.put("client_params", this.getPredClientParams().toJsonObject());
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	private String lm;
	private String qid;
	private PredClientParams _predClientParams;
}
