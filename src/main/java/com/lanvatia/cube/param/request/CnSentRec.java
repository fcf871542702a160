/*
 * Request for cn_sent_rec, built by EnSentScore and then given its own core type.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;

public class CnSentRec extends  EnSentScore{
	final static String TAG="CnSentRec";
	
	public CnSentRec(String refText){
		super(refText);
		
		this.setCoreType(CoreType.cn_sent_rec);
	}

}
