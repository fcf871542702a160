/*
 * en_sent_rec request: EnSentScore's setup with its core type swapped.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;

public class EnSentRec extends EnSentScore{
	public EnSentRec(String refText){
		super(refText);
		this.setCoreType(CoreType.en_sent_rec);
	}

	
}
