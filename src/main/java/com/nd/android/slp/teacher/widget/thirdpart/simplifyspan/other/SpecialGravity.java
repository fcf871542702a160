/*
 * Integer gravity constants; BaseSpecialUnit uses BOTTOM as its default gravity.
 */
package com.nd.android.slp.teacher.widget.thirdpart.simplifyspan.other;

/**
 * 特殊块对齐方式
 * */
public class SpecialGravity {

	public static final int TOP = 1;
	public static final int CENTER = 1 << 1;
	public static final int BOTTOM = 3;
}
