package com.nd.android.slp.teacher.constant;

/**
 * 知识薄弱程度定义
 */
public enum EKnowledgeWeak {
	/**
	 * Ordinals are NOT_WEAK 0, WEAK 1 and UNREACHED 2, so reordering changes ordinal() and
	 * compareTo.
	 */
	NOT_WEAK,	// 非薄弱知识点
	WEAK,		// 薄弱知识点
	UNREACHED;	// 掌握薄弱程度待考查

	EKnowledgeWeak() {
	}
}
