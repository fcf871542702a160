package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;
import com.nd.sdp.imapp.fix.Hack;

public class CnWordRawNew extends EnWordScore{
	final static String TAG="CnWordRawNewgr";
	
	public CnWordRawNew(String refText){
		super(refText);
		// Runs after super(), replacing whatever core type the parent chose.
		this.setCoreType(CoreType.cn_word_raw_new);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
}
