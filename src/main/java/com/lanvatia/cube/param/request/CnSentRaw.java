/*
 * Request for cn_sent_raw: EnSentScore's setup with only the core type swapped.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;

public class CnSentRaw extends  EnSentScore{
	final static String TAG="CnSentRaw";
	
	public CnSentRaw(String refText){
		super(refText);
		this.setCoreType(CoreType.cn_sent_raw);
	}

}
