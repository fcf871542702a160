package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.RefText;
import com.nd.sdp.imapp.fix.Hack;

public class EnPqanScore extends OpenParam{
	/**
	 * Core type and open ref text are all this request sets.
	 */
	public EnPqanScore(RefText refTextObj){
		this.setCoreType(CoreType.en_pqan_exam);
		this.setOpenRefText(refTextObj);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	
}
