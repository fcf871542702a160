/*
 * Holds a text string with a gravity and a conversion mode, which default to SpecialGravity.BOTTOM
 * and SpecialConvertMode.ONLY_FIRST; since only getters are public, subclasses or same-package
 * code change them through the protected fields.
 */
package com.nd.android.slp.teacher.widget.thirdpart.simplifyspan.unit;

import com.nd.android.slp.teacher.widget.thirdpart.simplifyspan.other.SpecialConvertMode;
import com.nd.android.slp.teacher.widget.thirdpart.simplifyspan.other.SpecialGravity;

public class BaseSpecialUnit {
	protected String text;
	protected int gravity = SpecialGravity.BOTTOM;
	protected int convertMode = SpecialConvertMode.ONLY_FIRST;
	/**
	 * Stored and returned as the same array reference, so later changes to the passed array show
	 * through getStartPoss; null until setStartPoss is called.
	 */
	private int[] startPoss;
	
	public BaseSpecialUnit(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public int getGravity() {
		return gravity;
	}

	public int getConvertMode() {
		return convertMode;
	}

	public void setStartPoss(int[] startPoss) {
		this.startPoss = startPoss;
	}

	public int[] getStartPoss() {
		return startPoss;
	}
}
