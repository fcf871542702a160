/*
 * Adds nothing to the report knowledge parameters and only provides a distinct type with a
 * no-argument constructor.
 */
package com.nd.android.slp.teacher.entity.params;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EnhanResourceParams extends BaseReportKnowledgeParams {

	public EnhanResourceParams(){
		
	}
}
