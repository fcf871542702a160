/*
 * Request for cn_word_raw_new: EnWordScore's constructor runs first, then the core type is
 * replaced.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;

public class CnWordRawNew extends EnWordScore{
	final static String TAG="CnWordRawNewgr";
	
	public CnWordRawNew(String refText){
		super(refText);
		this.setCoreType(CoreType.cn_word_raw_new);
	}
}
