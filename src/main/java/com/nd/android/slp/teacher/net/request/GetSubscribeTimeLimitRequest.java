/*
 * Parameterless GET to the master_infos subscribe_time_limit endpoint; the class annotations and
 * CommonRequest define the whole request, so an instance needs no setup.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/master_infos/subscribe_time_limit")
public class GetSubscribeTimeLimitRequest extends CommonRequest {
    public GetSubscribeTimeLimitRequest() {
    }
}
