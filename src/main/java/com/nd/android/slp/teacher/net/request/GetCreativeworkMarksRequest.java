/*
 * GET request to v1/creativeworks/${creativework_id}/marks. The BIND field fills the path
 * placeholder and status is sent as a parameter, so creativework_id has to be set before the
 * request is built.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 获取指定作品的批阅信息列表
 * 
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/creativeworks/${creativework_id}/marks")
public class GetCreativeworkMarksRequest extends CommonRequest {

	/**
	 * Marked BIND and named like the URL placeholder, so its value goes into the path, not the
	 * parameters.
	 */
	@RestfulFieldProvider(type = FieldType.BIND)
	private String creativework_id;

	@RestfulFieldProvider(type = FieldType.PARAMS)
	private String status;

	public String getCreativework_id() {
		return creativework_id;
	}

	public void setCreativework_id(String creativework_id) {
		this.creativework_id = creativework_id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		// null is stored as "", so status is never null once this setter has run; any other value
		// is kept as given.
		if (status == null) {
			this.status = "";
		} else {
			this.status = status;
		}

	}

}
