/*
 * Describes a GET request to the get_upload_url endpoint with no fields of its own, so only the
 * annotations on the class shape this request.
 */
package com.nd.slp.faq.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/commonapi/get_upload_url")
public class GetSessionInfoRequest extends CommonRequest{

    public GetSessionInfoRequest() {
    }
}
