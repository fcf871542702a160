/*
 * Request for en_sent_recscore, otherwise configured entirely by EnSentScore's constructor.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;

public class EnSentRecscore extends EnSentScore{
	public EnSentRecscore(String refText){
		super(refText);
		this.setCoreType(CoreType.en_sent_recscore);
	}

	
}
