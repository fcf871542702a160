/*
 * Paged GET on v1/learning_tasks, where limit, offset and resource_id are all sent as parameters.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 学习任务列表查询
 * 
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/learning_tasks")
public class GetLearningTasksRequest extends CommonRequest {

	/**
	 * limit and offset are ints, so both stay 0 until their setters are called.
	 */
	@RestfulFieldProvider(type = FieldType.PARAMS)
	private int limit;

	@RestfulFieldProvider(type = FieldType.PARAMS)
	private int offset;

	@RestfulFieldProvider(type = FieldType.PARAMS)
	private String resource_id;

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

	public String getResource_id() {
		return resource_id;
	}

	public void setResource_id(String resource_id) {

		// null is stored as "", so resource_id is non-null once set; any other string, empty
		// included, is kept.
		if (resource_id == null) {
			this.resource_id = "";
		} else {
			this.resource_id = resource_id;
		}
	}
}
