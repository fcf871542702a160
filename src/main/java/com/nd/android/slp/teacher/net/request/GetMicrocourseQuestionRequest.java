/*
 * GET for one micro-course question at v1/micro_courses/questions/${question_id}, the same path
 * the answers request extends with /answers.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 微课问题详情查询
 * 
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/micro_courses/questions/${question_id}")
public class GetMicrocourseQuestionRequest extends CommonRequest {

	/**
	 * Bound into the ${question_id} placeholder; the setter does no null check, so the id must be
	 * set before the request is built.
	 */
	@RestfulFieldProvider(type = FieldType.BIND)
	private String question_id;

	public String getQuestion_id() {
		return question_id;
	}

	public void setQuestion_id(String question_id) {
		this.question_id = question_id;
	}

}
