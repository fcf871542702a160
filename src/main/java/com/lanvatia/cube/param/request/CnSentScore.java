/*
 * Request for cn_sent_score; everything except the core type comes from EnSentScore.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;

public class CnSentScore extends  EnSentScore{
	final static String TAG="CnSentScore";
	
	public CnSentScore(String refText){
		super(refText);
		this.setCoreType(CoreType.cn_sent_score);
	}

}
