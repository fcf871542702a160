/*
 * A deprecated request type with nothing added to CommonRequest.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@Deprecated
public class GetTagInfo2WithoutPeriodRequest extends CommonRequest {
    public GetTagInfo2WithoutPeriodRequest() {
    }
}
