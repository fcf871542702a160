/*
 * Adds no fields to the base knowledge parameters; it only makes the type Serializable and ignores
 * unknown JSON properties.
 */
package com.nd.android.slp.teacher.entity.params;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KnowledgeMapResourceParams extends BaseKnowledgeParams implements Serializable{
	public KnowledgeMapResourceParams(){
		
	}
}
