/*
 * en_sent_child request with String and RefText constructors, each letting EnSentScore set up the
 * request before the core type is replaced.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.RefText;

public class EnSentChild extends EnSentScore{
	public EnSentChild(String refText){
		super(refText);
		this.setCoreType(CoreType.en_sent_child);
	}

	public EnSentChild(RefText refText){
		super(refText);
		this.setCoreType(CoreType.en_sent_child);
	}
	
	
}
