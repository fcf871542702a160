/*
 * en_comm_cont request; EnSentScore sets everything else.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;

public class EnCommCont extends EnSentScore{
	public EnCommCont(String refText){
		super(refText);
		this.setCoreType(CoreType.en_comm_cont);
	}

}
