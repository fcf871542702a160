/*
 * Open-question request that sets the en_prtl_exam core type and stores the given RefText for
 * OpenParam.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.RefText;

public class EnPrtlScore extends OpenParam{
	public EnPrtlScore(RefText refTextObj){
		this.setCoreType(CoreType.en_prtl_exam);
		this.setOpenRefText(refTextObj);
	}
}
