/*
 * Carries no fields: a fixed GET to the master_info performance action, defined entirely by the
 * class annotations and whatever CommonRequest supplies.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/master_info/actions/performance")
public class GetPerformanceRequest extends CommonRequest {
    /**
     * There are no parameters to set, so constructing an instance is the whole setup.
     */
    public GetPerformanceRequest() {
    }
}
