/*
 * Paged GET on v1/faq/questions, where limit, offset and ques_type are all sent as parameters and
 * none goes into the path.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 疑难解答问题查询
 * 
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/faq/questions")
public class GetFaqQuestionsRequest extends CommonRequest {

	/**
	 * limit and offset are ints that default to 0, so a request built without setLimit or
	 * setOffset carries 0 for both.
	 */
	@RestfulFieldProvider(type = FieldType.PARAMS)
	private int limit;

	@RestfulFieldProvider(type = FieldType.PARAMS)
	private int offset;

	@RestfulFieldProvider(type = FieldType.PARAMS)
	private String ques_type;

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

	public String getQues_type() {
		return ques_type;
	}

	public void setQues_type(String ques_type) {
		// null becomes "", so ques_type is non-null once this setter has run; any other value, ""
		// included, is kept as given.
		if (ques_type == null) {
			this.ques_type = "";
		} else {
			this.ques_type = ques_type;
		}
	}

}
