/*
 * Describes a parameterless GET call for the user information, with method and URL coming from the
 * class annotations.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 获取用户信息
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/users/actions/get_user_info")
public class GetUserInfoRequest extends CommonRequest {
    public GetUserInfoRequest() {
    }
}
