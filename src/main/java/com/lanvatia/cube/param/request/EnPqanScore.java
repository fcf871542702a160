/*
 * Sets the en_pqan_exam core type and a RefText, and leaves serialization to OpenParam.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.RefText;

public class EnPqanScore extends OpenParam{
	public EnPqanScore(RefText refTextObj){
		this.setCoreType(CoreType.en_pqan_exam);
		this.setOpenRefText(refTextObj);
	}

	
}
