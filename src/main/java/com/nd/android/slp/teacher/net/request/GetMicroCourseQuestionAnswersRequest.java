/*
 * Paged GET for the answers under one micro-course question. question_id is bound into the path,
 * while limit, offset and word go in as parameters; limit and offset default to 0.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 查询某个微课问题下的答案列表
 * 
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/micro_courses/questions/${question_id}/answers")
public class GetMicroCourseQuestionAnswersRequest extends CommonRequest {

	@RestfulFieldProvider(type = FieldType.PARAMS)
	private int limit;

	@RestfulFieldProvider(type = FieldType.PARAMS)
	private int offset;

	/**
	 * Named like the ${question_id} placeholder and marked BIND; its setter keeps null as given,
	 * so set it before the request is built.
	 */
	@RestfulFieldProvider(type = FieldType.BIND)
	private String question_id;

	@RestfulFieldProvider(type = FieldType.PARAMS)
	private String word;

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public String getQuestion_id() {
		return question_id;
	}

	public void setQuestion_id(String question_id) {
		this.question_id = question_id;
	}

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		// Any value that EmptyUtil.isEmpty accepts is replaced by ""; other values are stored
		// unchanged, so word stays as given unless that check matches it.
		if (EmptyUtil.isEmpty(word)) {
			this.word = "";
		} else {
			this.word = word;
		}
	}

}
