/*
 * GET for the questions of one micro course at v1/micro_courses/${micro_courses_id}/questions,
 * with the id bound into the path.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 通过微课id获取微课问题
 * 
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/micro_courses/${micro_courses_id}/questions")
public class GetMicroCourseQuestionsRequest extends CommonRequest {

	/**
	 * Spelled micro_courses_id (plural) to match this template's placeholder, unlike
	 * micro_course_id in the micro-course detail request; the setter stores null unchanged.
	 */
	@RestfulFieldProvider(type = FieldType.BIND)
	private String micro_courses_id;

	public String getMicro_courses_id() {
		return micro_courses_id;
	}

	public void setMicro_courses_id(String micro_courses_id) {
		this.micro_courses_id = micro_courses_id;
	}

}
