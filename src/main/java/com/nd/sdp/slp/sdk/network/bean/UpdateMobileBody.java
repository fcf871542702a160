/*
 * Request body for changing a mobile number, holding the mobile code and the new number; both stay
 * null until set.
 */
package com.nd.sdp.slp.sdk.network.bean;

/**
 * 修改手机号请求的bodyModel
 *
 */
@Deprecated
public class UpdateMobileBody {
	private String mobile_code;
	private String new_mobile;

	public UpdateMobileBody() {
	}

	public String getMobile_code() {
		return mobile_code;
	}

	public void setMobile_code(String mobile_code) {
		this.mobile_code = mobile_code;
	}

	public String getNew_mobile() {
		return new_mobile;
	}

	public void setNew_mobile(String new_mobile) {
		this.new_mobile = new_mobile;
	}
}
