package com.nd.android.slp.teacher.constant;

/**
 * 创作作品类型
 */
public enum ECreativeworkType {
	/**
	 * name() gives "creativework" or "activity", so renaming a constant changes that string.
	 */
	creativework,		// 创作
	activity;			// 活动

	ECreativeworkType() {
	}
}
