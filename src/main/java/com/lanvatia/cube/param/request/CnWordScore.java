/*
 * Request for cn_word_score, otherwise set up by EnWordScore's constructor.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;

public class CnWordScore extends EnWordScore{
	final static String TAG="CnWordScore";
	
	public CnWordScore(String refText){
		super(refText);
		this.setCoreType(CoreType.cn_word_score);
	}
}
