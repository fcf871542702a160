/*
 * GET request for a single creative work at v1/creativeworks/${creativework_id}, whose one field
 * is bound into that path placeholder.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 获取作品信息
 * 
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/creativeworks/${creativework_id}")
public class GetCreativeworkRequest extends CommonRequest {

	/**
	 * Marked BIND and named like the placeholder, so it supplies the path segment; the setter
	 * stores null unchanged, so set it before use.
	 */
	@RestfulFieldProvider(type = FieldType.BIND)
	private String creativework_id;

	public String getCreativework_id() {
		return creativework_id;
	}

	public void setCreativework_id(String creativework_id) {
		this.creativework_id = creativework_id;
	}

}
