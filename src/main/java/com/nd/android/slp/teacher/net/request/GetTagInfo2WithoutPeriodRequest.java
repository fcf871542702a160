package com.nd.android.slp.teacher.net.request;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@Deprecated
public class GetTagInfo2WithoutPeriodRequest extends CommonRequest {
    /**
     * The Hack branch never runs.
     */
    public GetTagInfo2WithoutPeriodRequest() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
