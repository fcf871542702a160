/*
 * Pairs a CoreType with the ScoreParam request object that is serialised for it. The two
 * convenience constructors switch on coreType.getValue() to choose the concrete request class,
 * passing the reference either as a RefText or as a plain string. The first constructor and
 * setRequest take a ready ScoreParam instead. toJsonObject and appendRequest both work on that
 * request, so one must be set before either is called.
 */
package com.lanvatia.cube.pattern;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.param.request.CnPredRaw;
import com.lanvatia.cube.param.request.CnPredScore;
import com.lanvatia.cube.param.request.CnSentRaw;
import com.lanvatia.cube.param.request.CnSentRawNew;
import com.lanvatia.cube.param.request.CnSentRec;
import com.lanvatia.cube.param.request.CnSentScore;
import com.lanvatia.cube.param.request.CnSentSynth;
import com.lanvatia.cube.param.request.CnWordRaw;
import com.lanvatia.cube.param.request.CnWordRawNew;
import com.lanvatia.cube.param.request.CnWordScore;
import com.lanvatia.cube.param.request.EnCommCont;
import com.lanvatia.cube.param.request.EnOseyScore;
import com.lanvatia.cube.param.request.EnPictScore;
import com.lanvatia.cube.param.request.EnPqanScore;
import com.lanvatia.cube.param.request.EnPredScore;
import com.lanvatia.cube.param.request.EnPrtlScore;
import com.lanvatia.cube.param.request.EnPrtlexScore;
import com.lanvatia.cube.param.request.EnQ3a5Score;
import com.lanvatia.cube.param.request.EnScneScore;
import com.lanvatia.cube.param.request.EnScneexScore;
import com.lanvatia.cube.param.request.EnSentChild;
import com.lanvatia.cube.param.request.EnSentRec;
import com.lanvatia.cube.param.request.EnSentRecscore;
import com.lanvatia.cube.param.request.EnSentScore;
import com.lanvatia.cube.param.request.EnSentSynth;
import com.lanvatia.cube.param.request.EnStrnScore;
import com.lanvatia.cube.param.request.EnWordChild;
import com.lanvatia.cube.param.request.EnWordPron;
import com.lanvatia.cube.param.request.EnWordScore;
import com.lanvatia.cube.param.request.ScoreParam;

import org.json.JSONObject;

public class RequestWrapper {
	private CoreType coreType;
	private ScoreParam request;

	/**
	 * Takes the request as given, without checking that it fits coreType.
	 */
	public RequestWrapper(CoreType coreType, ScoreParam request) {
		this.coreType = coreType;
		this.request = request;
	}

	/**
	 * Only the values listed here are matched. Any other value leaves request null, and a caller
	 * must then supply one through setRequest before appendRequest or toJsonObject.
	 */
	public RequestWrapper(CoreType coreType, RefText refText) {
		this.coreType = coreType;

		// Each matched case assigns request once and breaks; no case falls through into another.
		switch (coreType.getValue()) {
		case 192:// 单词评测
			this.request = new EnWordScore(refText);
			break;
		case 193:// 单句评测
			this.request = new EnSentScore(refText);
			break;
		case 226:// 口语达标测评
			this.request = new EnScneScore(refText);
			break;
		case 231:// 口语片段测评
			this.request = new EnPrtlScore(refText);
			break;
		case 232:// 口语片段测评扩展
			this.request = new EnPrtlexScore(refText);
			break;
		case 227:// 口语问答转述测评
			this.request = new EnPqanScore(refText);
			break;
		case 229:// 口语四位评测
			this.request = new EnOseyScore(refText);
			break;
		case 182:// 口语达标测评拓展
			this.request = new EnScneexScore(refText);
			break;
		case 228:// 口语问答（q3a5）
			this.request = new EnQ3a5Score(refText);
			break;
		case 230:// 自由说评测（图片说话）
			this.request = new EnPictScore(refText);
			break;
		case 225:// 初级口语复述
			this.request = new EnStrnScore(refText);
			break;

		default:
			break;
		}
	}

	/**
	 * The declared type of the second argument decides at compile time whether this constructor or
	 * the RefText one runs. Values 182, 192, 193 and 232 appear in both and reach the same
	 * classes, here through their String constructors.
	 */
	public RequestWrapper(CoreType coreType, String refText) {
		this.coreType = coreType;
		switch (coreType.getValue()) {
		case 179:// 中文单词识别
			this.request = new CnWordRawNew(refText);
			break;
		case 195:// 中文单词评测
			this.request = new CnWordScore(refText);
			break;
		case 183:// 中文拟音识别
			this.request = new CnPredRaw(refText);
			break;
		case 184:// 中文拟音评测
			this.request = new CnPredScore(refText);
			break;
		case 200:// 中文引导复述
			this.request = new CnSentRec(refText);
			break;
		case 196:// 中文单句评测
			this.request = new CnSentScore(refText);
			break;
		case 178:// 中文单句识别
			this.request = new CnSentRawNew(refText);
			break;
		case 216:// 中文单句识别
			this.request = new CnSentRaw(refText);
			break;
		case 215:// 中文单词识别
			this.request = new CnWordRaw(refText);
			break;
		case 214:// 中文句子合成
			this.request = new CnSentSynth(refText);
			break;
		case 176:// 英文单词（儿童）
			this.request = new EnWordChild(refText);
			break;
		case 177:// 英文单句（儿童）
			this.request = new EnSentChild(refText);
			break;
		case 197:// 英文引导复述
			this.request = new EnSentRec(refText);
			break;
		case 199:// 口语通用情景对话
			this.request = new EnCommCont(refText);
			break;
		case 198:// 英语句子全面自由说
			this.request = new EnSentRecscore(refText);
			break;
		case 182:// 口语达标测评扩展
			this.request = new EnScneexScore(refText);
			break;
		case 181:// 英文单词发音测评
			this.request = new EnWordPron(refText);
			break;
		case 194:// 英文预问答
			this.request = new EnPredScore(refText);
			break;
		case 213:// 英文句子合成
			this.request = new EnSentSynth(refText);
			break;
		case 192:// 英文单词评测
			this.request = new EnWordScore(refText);
			break;
		case 193:// 英文单句评测
			this.request = new EnSentScore(refText);
			break;
		case 232:// 口语片段测评扩展
			this.request = new EnPrtlexScore(refText);
			break;
		default:
			break;
		}
	}

	public ScoreParam getRequest() {
		return request;
	}

	public void setRequest(ScoreParam request) {
		this.request = request;
	}

	/**
	 * Adds an extra key and value through ScoreParam.addExtension. It throws NullPointerException
	 * when no request was chosen.
	 */
	public void appendRequest(String key, Object value) {
		this.request.addExtension(key, value);
	}

	public CoreType getCoreType() {
		return coreType;
	}

	public void setCoreType(CoreType coreType) {
		this.coreType = coreType;
	}

	/**
	 * Set only through setRefText: neither constructor fills it and toJsonObject does not read it.
	 */
	private String refText;

	public void setRefText(String refText) {
		this.refText = refText;
	}

	public String getRefText() {
		return refText;
	}

	/**
	 * Serialisation is delegated entirely to the request, so coreType itself is not written here.
	 */
	public JSONObject toJsonObject() {
		return request.toJsonObject();
	}
}
