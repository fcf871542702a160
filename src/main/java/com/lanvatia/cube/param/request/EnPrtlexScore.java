/*
 * en_prtlex_exam request built either from a String, passed to setOpenchivoxrequestpath, or from a
 * RefText stored as the open reference text.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.RefText;

public class EnPrtlexScore extends OpenParam {

	public EnPrtlexScore(String refText){
		this.setCoreType(CoreType.en_prtlex_exam);
		this.setOpenchivoxrequestpath(refText);
	}
	
	public EnPrtlexScore(RefText refTextObj){
		this.setCoreType(CoreType.en_prtlex_exam);
		this.setOpenRefText(refTextObj);
	}

}
