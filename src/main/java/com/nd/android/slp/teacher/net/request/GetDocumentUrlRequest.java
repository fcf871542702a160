/*
 * GET to the fixed path v1/resources/actions/get_document_url, with the document id carried as a
 * PARAMS field instead of a path segment.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 获取文档地址
 * 
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/resources/actions/get_document_url")
public class GetDocumentUrlRequest extends CommonRequest {

	/**
	 * This id goes in the parameters because the URL template has no placeholder for it; the
	 * setter stores null as given.
	 */
	@RestfulFieldProvider(type = FieldType.PARAMS)
	private String document_id;

	public String getDocument_id() {
		return document_id;
	}

	public void setDocument_id(String document_id) {
		this.document_id = document_id;
	}

}
