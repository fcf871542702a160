/*
 * Request for cn_word_raw, built by EnWordScore with only the core type changed afterwards.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;

public class CnWordRaw extends EnWordScore{
	final static String TAG="CnWordRaw";
	
	public CnWordRaw(String refText){
		super(refText);
		this.setCoreType(CoreType.cn_word_raw);
	}
}
