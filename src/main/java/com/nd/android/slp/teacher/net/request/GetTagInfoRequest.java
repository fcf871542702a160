/*
 * A deprecated request type that adds nothing to CommonRequest.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@Deprecated
public class GetTagInfoRequest extends CommonRequest {
    public GetTagInfoRequest() {
    }
}
