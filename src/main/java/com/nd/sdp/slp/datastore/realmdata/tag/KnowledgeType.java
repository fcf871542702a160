/*
 * Names the two kinds of knowledge node: a whole subject tree, and a multi-valued core concept.
 */
package com.nd.sdp.slp.datastore.realmdata.tag;

public enum KnowledgeType {
	/**
	 * 一般指的是颗树，很多知识点合在一块
	 */
	subject,
	/**
	 * 一般指的是一个知识点多个值，归属于subject下
	 */
	core_concept;

	KnowledgeType() {
	}
}
