/*
 * GET for one micro course at v1/micro_courses/${micro_course_id}, whose single field is bound
 * into that path.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 获取微课详情
 * 
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/micro_courses/${micro_course_id}")
public class GetMicroCourseRequest extends CommonRequest {

	/**
	 * Singular micro_course_id, matching this template's placeholder; the setter stores null
	 * unchanged, so set it before use.
	 */
	@RestfulFieldProvider(type = FieldType.BIND)
	private String micro_course_id;

	public String getMicro_course_id() {
		return micro_course_id;
	}

	public void setMicro_course_id(String micro_course_id) {
		this.micro_course_id = micro_course_id;
	}

}
