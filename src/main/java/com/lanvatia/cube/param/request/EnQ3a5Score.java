/*
 * Open-question request that sets the en_q3a5_exam core type and stores the RefText for OpenParam.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.RefText;

public class EnQ3a5Score extends OpenParam{
	public EnQ3a5Score(RefText refTextObj){
		this.setCoreType(CoreType.en_q3a5_exam);
		this.setOpenRefText(refTextObj);
	}

}
