/*
 * A parameterless GET to the common get_upload_url endpoint; the annotations and CommonRequest
 * supply everything, so creating an instance is the only setup.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/commonapi/get_upload_url")
public class GetSessionInfoRequest extends CommonRequest {

    public GetSessionInfoRequest() {
    }
}
