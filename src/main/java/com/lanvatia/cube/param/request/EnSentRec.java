package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;
import com.nd.sdp.imapp.fix.Hack;

public class EnSentRec extends EnSentScore{
	public EnSentRec(String refText){
		super(refText);
		// Set after super() so it overrides any core type the parent set.
		this.setCoreType(CoreType.en_sent_rec);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	
}
