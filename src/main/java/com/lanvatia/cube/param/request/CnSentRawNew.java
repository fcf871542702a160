/*
 * Request for cn_sent_raw_new: EnSentScore's setup, with the core type replaced after super runs.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;

public class CnSentRawNew extends  EnSentScore{
	final static String TAG="CnSentRawNew";
	
	public CnSentRawNew(String refText){
		super(refText);
		this.setCoreType(CoreType.cn_sent_raw_new);
	}

}
