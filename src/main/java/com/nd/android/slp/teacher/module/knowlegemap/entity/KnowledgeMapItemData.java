/*
 * Holds one knowledge-point node of a tree: the constructors set the scalar fields, and getters
 * read them back. No shown code assigns children, so an object built by either constructor returns
 * null from getChildren.
 */
package com.nd.android.slp.teacher.module.knowlegemap.entity;

import java.util.List;

public class KnowledgeMapItemData {
	private String knowledgeType;//知识点type
	private String code;//知识点唯一key键
	private String name; // title
	private String validity; // 百分比
	private List<KnowledgeMapItemData> children;
	private String utsStatus ;//知识点状态
	
	public KnowledgeMapItemData(String code, String name, String knowledgeType, String utsStatus, String validity) {
		this.code = code;
		this.name = name;
		this.knowledgeType = knowledgeType ;
		this.utsStatus = utsStatus ;
		this.validity = validity;
	}

	/**
	 * Leaves validity unset, so getValidity returns null for items built through this constructor.
	 */
	public KnowledgeMapItemData(String code,String name,String knowledgeType,String utsStatus) {
		this.code = code ;
		this.name = name ;
		this.knowledgeType = knowledgeType ;
		this.utsStatus = utsStatus;
	}

	public String getKnowledgeType() {
		return knowledgeType;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getUtsStatus() {
		return utsStatus;
	}
	

	public String getValidity() {
		return validity;
	}

	public List<KnowledgeMapItemData> getChildren() {
		return children;
	}

}
