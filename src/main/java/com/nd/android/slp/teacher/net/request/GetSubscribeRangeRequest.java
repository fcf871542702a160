/*
 * Parameterless GET to the master_infos get_subscribe_range action; the class annotations and
 * CommonRequest define the whole request, so an instance needs no setup.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/master_infos/actions/get_subscribe_range")
public class GetSubscribeRangeRequest extends CommonRequest {
    public GetSubscribeRangeRequest() {
    }
}
