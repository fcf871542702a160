/*
 * Holds the settings for one scoring request and turns them into a JSON parameter object through
 * toJsonObject. Callers fill the fields through setters and then call toJsonObject. That method
 * reads the core type and, for "en.comm.cont", writes a "standard" block and a flag-filled
 * "result" block; for every other type it writes precision, textMode and a nested use_details
 * block instead. Optional userId, res, keywords and extension entries are appended last. The many
 * methods whose names end in For plus a type name forward to that type's accessors only when this
 * object is an instance of it; otherwise their getters return false, 0 or null and their setters
 * do nothing.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.AIConfig;
import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.Continue;
import com.lanvatia.cube.pattern.Rank;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScoreParam {
	// 请求参数类型
	private CoreType coreType;
	/**
	 * Filled on the first call to getConfig and reused afterwards; no other method in this class
	 * reads it.
	 */
	private AIConfig mConfig;

	private JSONArray examKeyWords;
	private String refText;
	/**
	 * Sent as the integer use_details, 1 or 0, inside the nested "result" object, and only for
	 * core types other than "en.comm.cont".
	 */
	private boolean UseDetails;
	private Rank rank;

	private String userId;
	private String res;
	// if true, attach audio url in service result.
	private boolean attachAudioUrl;

	private boolean robust;

	private float precision;
	/**
	 * Defaults to 0, and setTextMode only ever stores 0, 1 or 3.
	 */
	private int textMode;

	/**
	 * Stays null until the first addExtension call. toJsonObject copies its entries into the
	 * top-level JSON last, so an entry named like an earlier key, such as "rank" or "userId",
	 * replaces that key's value.
	 */
	private Map<String, Object> extension;
	/**
	 * These five int flags are copied unchanged into the "result" block, and only for
	 * "en.comm.cont". use_engrgy is written under the key "use_energy".
	 */
	private int use_speed;
	private int use_wrd_list;
	private int use_engrgy;
	private int use_dim_score;
	private int use_tone;
	/**
	 * type and url are sent only inside the "standard" object of an "en.comm.cont" request.
	 */
	private String type ;
	private String url ;
	/**
	 * Sent as "keywords" whenever it is non-null, apart from examKeyWords, which goes out as
	 * "keyWords", so one request can carry both keys.
	 */
	private String keyWords ;

	public ScoreParam() {
	}

	protected AIConfig getConfig() {
		if (mConfig == null)
			mConfig = AIConfig.getInstance();
		return mConfig;
	}

	public CoreType getCoreType() {
		return coreType;
	}

	public void setCoreType(CoreType coreType) {
		this.coreType = coreType;
	}

	public JSONArray getExamKeyWords() {
		return examKeyWords;
	}

	public void setExamKeyWords(JSONArray examkeywords) {
		this.examKeyWords = examkeywords;
	}

	public String getRefText() {
		return refText;
	}

	public void setRefText(String refText) {
		this.refText = refText;
	}

	public Rank getRank() {
		return rank;
	}

	public void setRank(Rank rank) {
		this.rank = rank;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getRes() {
		return res;
	}

	public void setRes(String res) {
		this.res = res;
	}

	public boolean getAttachAudioUrl() {
		return this.attachAudioUrl;
	}

	public boolean getUseDetails() {
		return this.UseDetails;
	}

	public void setUseDetails(boolean UseDetails) {
		this.UseDetails = UseDetails;
	}

	public int getUse_speed() {
		return use_speed;
	}

	public void setUse_speed(int use_speed) {
		this.use_speed = use_speed;
	}

	public int getUse_wrd_list() {
		return use_wrd_list;
	}

	public void setUse_wrd_list(int use_wrd_list) {
		this.use_wrd_list = use_wrd_list;
	}

	public int getUse_engrgy() {
		return use_engrgy;
	}

	public void setUse_engrgy(int use_engrgy) {
		this.use_engrgy = use_engrgy;
	}

	public int getUse_dim_score() {
		return use_dim_score;
	}

	public void setUse_dim_score(int use_dim_score) {
		this.use_dim_score = use_dim_score;
	}

	public int getUse_tone() {
		return use_tone;
	}

	public void setUse_tone(int use_tone) {
		this.use_tone = use_tone;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getkeyWords() {
		return keyWords;
	}

	public void setkeyWords(String keyWords) {
		this.keyWords = keyWords;
	}

	public boolean getrobust() {
		return this.robust;
	}
	
	public void setAttachAudioUrl(boolean attachAudioUrl) {
		this.attachAudioUrl = attachAudioUrl;
	}

	public void setRobust(boolean robust) {
		this.robust = robust;
	}

	public float getPrecision() {
		return precision;
	}

	// only 0.5 and 1.0 are accepted
	public void setPrecision(float precision) {
		// An exact float comparison works here because 0.5f and 1f are exactly representable;
		// 0.75f, for example, throws. If this is never called, precision stays 0 and 0 is what
		// toJsonObject sends.
		if ((0.5f != precision) && (1f != precision))
			throw new IllegalArgumentException("Invalid precision.");
		this.precision = precision;
	}

	public void addExtension (String name, Object content) {
		if (null == extension)
			extension = new HashMap<String, Object>() ;
		// Adding the same name twice keeps only the later value.
		extension.put(name, content) ;
	}

	// values other than 0, 1 and 3 are ignored
	public void setTextMode(int textMode) {
		// An unaccepted value, e.g. setTextMode(2), is dropped without an error and the earlier
		// mode stays in place.
		if ((0 == textMode) || (1 == textMode) || (3 == textMode))
			this.textMode = textMode;
	}

	public int getTextMode() {
		return textMode;
	}

	public JSONObject toJsonObject() {
		// Returned as built, or null if any step below throws.
		JSONObject Paramlist = null;
		try {
			JSONObject result = new JSONObject();
			int use_details = getUseDetails() ? 1 : 0;
			result.put("use_details", use_details);

			Paramlist = new JSONObject();
			// getCoreType() and getRank() must be set before this call; a null one throws
			// NullPointerException, which the catch below turns into a null return.
			Paramlist.put("coreType", getCoreType().getType());
			Paramlist.put("rank", getRank().rank());
			// The boolean is sent as 1 when true and 0 when false.
			Paramlist.put("attachAudioUrl", !getAttachAudioUrl() ? 0 : 1);
            // The three exam core types each send the examKeyWords array as "keyWords"; any other
            // core type leaves that key out.
            if(getCoreType().getType().equals("en.prtl.exam")) {
    			Paramlist.put("keyWords", getExamKeyWords());
            }
            
            if(getCoreType().getType().equals("en.oesy.exam")) {
    			Paramlist.put("keyWords", getExamKeyWords());
            }
            
            if(getCoreType().getType().equals("en.pict.exam")) {
    			Paramlist.put("keyWords", getExamKeyWords());
            }
            
            // This branch replaces the use_details "result" block with the flag block and sends
            // neither precision nor textMode.
            if(getCoreType().getType().equals("en.comm.cont")) {
				JSONObject standard = new JSONObject();
				standard.put("type", getType());
				standard.put("url", getUrl());
				JSONObject resultObj = new JSONObject();
				resultObj.put("use_speed", getUse_speed());
				resultObj.put("use_wrd_list", getUse_wrd_list());
				resultObj.put("use_energy", getUse_engrgy());
				resultObj.put("use_dim_score", getUse_dim_score());
				resultObj.put("use_tone", getUse_tone());
				
				Paramlist.put("standard", standard);
				Paramlist.put("result", resultObj);
			}else {
				Paramlist.put("precision", getPrecision());
				Paramlist.put("textMode", getTextMode());
				Paramlist.put("result", result);
			}
			
			// Each optional string is added only when non-null, so an unset field leaves no key in
			// the JSON.
			if (null != getUserId()) {
				Paramlist.put("userId", getUserId());
			}
			if (null != getRes()) {
				Paramlist.put("res", getRes());
			}
		
			if (null != getkeyWords()) {
				Paramlist.put("keywords", getkeyWords());
			}

			// Extensions are applied after every fixed key so they can override any of them.
			if ((null != extension) && (!extension.isEmpty())) {
				for (Map.Entry<String, Object> ext : extension.entrySet())
					Paramlist.put(ext.getKey(), ext.getValue());
			}

		} catch (Exception e) {
			// The failure is only printed. Callers learn about it solely through the null return,
			// which TextParam checks.
			e.printStackTrace();
			Paramlist = null;
		}
		return Paramlist;
	}

	/**
	 * The EnWordScore forwarders: the getters return 0 or false and the setters do nothing unless
	 * this object is an EnWordScore.
	 */
	public int getRelaxationFactorForEnWordScore() {
		return (this instanceof EnWordScore) ? ((EnWordScore) this).getRelaxationFactor() : 0;
	}

	public void setRelaxationFactorForEnWordScore(int forceAlign) {
		if (this instanceof EnWordScore)
			((EnWordScore) this).setRelaxationFactor(forceAlign);
	}

	public boolean isResultDetailsPhoneForEnWordScore() {
		return (this instanceof EnWordScore) ? ((EnWordScore) this).isResultDetailsPhone() : false;
	}

	public void setResultDetailsPhoneForEnWordScore(boolean phone) {
		if (this instanceof EnWordScore)
			((EnWordScore) this).setResultDetailsPhone(phone);
	}

	public boolean isResultDetailsRawForEnWordScore() {
		return (this instanceof EnWordScore) ? ((EnWordScore) this).isResultDetailsRaw() : false;
	}

	public void setResultDetailsRawForEnWordScore(boolean raw) {
		if (this instanceof EnWordScore)
			((EnWordScore) this).setResultDetailsRaw(raw);
	}

	public boolean isResultDetailsSymForEnWordScore() {
		return (this instanceof EnWordScore) ? ((EnWordScore) this).isResultDetailsSym() : false;
	}

	public void setResultDetailsSymForEnWordScore(boolean sym) {
		if (this instanceof EnWordScore)
			((EnWordScore) this).setResultDetailsSym(sym);
	}

	/**
	 * The same forwarding pattern for EnSentScore: the getters return 0 or false otherwise.
	 */
	public int getRelaxationFactorForEnSentScore() {
		return (this instanceof EnSentScore) ? ((EnSentScore) this).getRelaxationFactor() : 0;
	}

	public void setRelaxationFactorForEnSentScore(int forceAlign) {
		if (this instanceof EnSentScore)
			((EnSentScore) this).setRelaxationFactor(forceAlign);
	}

	public boolean isResultDetailsPhoneForEnSentScore() {
		return (this instanceof EnSentScore) ? ((EnSentScore) this).isResultDetailsPhone() : false;
	}

	public void setResultDetailsPhoneForEnSentScore(boolean phone) {
		if (this instanceof EnSentScore)
			((EnSentScore) this).setResultDetailsPhone(phone);
	}

	public boolean isResultDetailsRawForEnSentScore() {
		return (this instanceof EnSentScore) ? ((EnSentScore) this).isResultDetailsRaw() : false;
	}

	public void setResultDetailsRawForEnSentScore(boolean raw) {
		if (this instanceof EnSentScore)
			((EnSentScore) this).setResultDetailsRaw(raw);
	}

	public boolean isResultDetailsSymForEnSentScore() {
		return (this instanceof EnSentScore) ? ((EnSentScore) this).isResultDetailsSym() : false;
	}

	public void setResultDetailsSymForEnSentScore(boolean sym) {
		if (this instanceof EnSentScore)
			((EnSentScore) this).setResultDetailsSym(sym);
	}

	// for EnSentScore.
	public boolean isResultUseContiSpeechForEnSentScore() {
		return (this instanceof EnSentScore) ? ((EnSentScore) this).isResultUseContiSpeech() : false;
	}

	public void setResultUseContiSpeechForEnSentScore(boolean conti) {
		if (this instanceof EnSentScore)
			((EnSentScore) this).setResultUseContiSpeech(conti);
	}

	public boolean isContiSpeechUseOnlyContiForEnSentScore() {
		return (this instanceof EnSentScore) ? ((EnSentScore) this).isContiSpeechUseOnlyConti() : false;
	}

	public void setContiSpeechUseOnlyContiForEnSentScore(boolean only) {
		if (this instanceof EnSentScore)
			((EnSentScore) this).setContiSpeechUseOnlyConti(only);
	}

	/**
	 * Returns null for any non-EnSentScore object, so callers must check before using the array;
	 * the same holds for the NoConn getter below.
	 */
	public Continue[] getContiSpeechConnForEnSentScore() {
		if (this instanceof EnSentScore)
			return ((EnSentScore) this).getContiSpeechConn();
		return null;
	}

	public void setContiSpeechConnForEnSentScore(Continue[] conn) {
		if (this instanceof EnSentScore)
			((EnSentScore) this).setContiSpeechConn(conn);
	}

	public Continue[] getContiSpeechNoConnForEnSentScore() {
		if (this instanceof EnSentScore)
			return ((EnSentScore) this).getContiSpeechNoConn();
		return null;
	}

	public void setContiSpeechNoConnForEnSentScore(Continue[] noConn) {
		if (this instanceof EnSentScore)
			((EnSentScore) this).setContiSpeechNoConn(noConn);
	}

	/**
	 * The EnPredScore forwarders give false for any other type, and the String getters below give
	 * null.
	 */
	public boolean isClientParamsExtSubitemRank4ForEnPredScore() {
		return (this instanceof EnPredScore) ? ((EnPredScore) this).isClientParamsExtSubitemRank4() : false;
	}

	public void setClientParamsExtSubitemRank4ForEnPredScore(boolean rank4) {
		if (this instanceof EnPredScore)
			((EnPredScore) this).setClientParamsExtSubitemRank4(rank4);
	}

	public boolean isClientParamsExtWordDetailsForEnPredScore() {
		return (this instanceof EnPredScore) ? ((EnPredScore) this).isClientParamsExtWordDetails() : false;
	}

	public void setClientParamsExtWordDetailsForEnPredScore(boolean details) {
		if (this instanceof EnPredScore)
			((EnPredScore) this).setClientParamsExtWordDetails(details);
	}

	public boolean isClientParamsExtPhnDetailsForEnPredScore() {
		return (this instanceof EnPredScore) ? ((EnPredScore) this).isClientParamsExtPhnDetails() : false;
	}

	public void setClientParamsExtPhnDetailsForEnPredScore(boolean details) {
		if (this instanceof EnPredScore)
			((EnPredScore) this).setClientParamsExtPhnDetails(details);
	}

	public boolean isClientParamsExtCurSntForEnPredScore() {
		return (this instanceof EnPredScore) ? ((EnPredScore) this).isClientParamsExtCurSnt() : false;
	}

	public void setClientParamsExtCurSntForEnPredScore(boolean curSnt) {
		if (this instanceof EnPredScore)
			((EnPredScore) this).setClientParamsExtCurSnt(curSnt);
	}

	/**
	 * A null return can mean either that this is not an EnPredScore or that lm was never set.
	 */
	public String getLmForEnPredScore() {
		return (this instanceof EnPredScore) ? ((EnPredScore) this).getLm() : null;
	}

	public void setLmForEnPredScore(String lm) {
		if (this instanceof EnPredScore)
			((EnPredScore) this).setLm(lm);
	}

	public String getQidForEnPredScore() {
		return (this instanceof EnPredScore) ? ((EnPredScore) this).getQid() : null;
	}

	public void setQidForEnPredScore(String qid) {
		if (this instanceof EnPredScore)
			((EnPredScore) this).setQid(qid);
	}

	// for CnPredRaw.
	public boolean isResultDetailsPhoneForCnPredRaw() {
		return (this instanceof CnPredRaw) ? ((CnPredRaw) this).isResultDetailsPhone() : false;
	}

	public void setResultDetailsWordForCnPredRaw(boolean word) {
		if (this instanceof CnPredRaw)
			((CnPredRaw) this).setResultDetailsWord(word);
	}

	public boolean isResultDetailsWordForCnPredRaw() {
		return (this instanceof CnPredRaw) ? ((CnPredRaw) this).isResultDetailsWord() : false;
	}

	public void setResultDetailsPhoneForCnPredRaw(boolean phone) {
		if (this instanceof CnPredRaw)
			((CnPredRaw) this).setResultDetailsPhone(phone);
	}

	// for CnPredScore.
	public boolean isResultDetailsPhoneForCnPredScore() {
		return (this instanceof CnPredScore) ? ((CnPredScore) this).isResultDetailsPhone() : false;
	}

	public void setResultDetailsWordForCnPredScore(boolean word) {
		if (this instanceof CnPredScore)
			((CnPredScore) this).setResultDetailsWord(word);
	}

	public boolean isResultDetailsWordForCnPredScore() {
		return (this instanceof CnPredScore) ? ((CnPredScore) this).isResultDetailsWord() : false;
	}

	public void setResultDetailsPhoneForCnPredScore(boolean phone) {
		if (this instanceof CnPredScore)
			((CnPredScore) this).setResultDetailsPhone(phone);
	}
}
