package com.nd.android.slp.teacher.constant;

/**
 * 知识节点类型定义
 */
public enum EKnowledgeType {

	/**
	 * Lowercase names with underscores, and valueOf(String) accepts only these exact spellings.
	 */
	subject,					// 知识
	core_concept;				// 能力

	EKnowledgeType() {
	}
}
