/*
 * Binding states, each carrying a public int code: YES is 1, NO is 0 and VALIDED is 2.
 */
package com.nd.android.slp.teacher.constant;

/**
 * 绑定状态
 */
public enum EBind {
	YES(1),
	NO(0),
	VALIDED(2);
	
	public int value;
	
	private EBind(int target) {
		value = target;
	}

}
