/*
 * Declares a parameterless GET to the upload-URL path. It has no fields, so callers only need to
 * construct it.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(
        type = HttpType.GET
)
@UrlProvider(url = "v1/commonapi/get_upload_url")
public class GetSessionInfoRequest extends CommonRequest {

    public GetSessionInfoRequest() {
    }
}
