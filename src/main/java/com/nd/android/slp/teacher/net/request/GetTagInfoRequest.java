package com.nd.android.slp.teacher.net.request;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@Deprecated
public class GetTagInfoRequest extends CommonRequest {
    /**
     * The Hack branch never runs.
     */
    public GetTagInfoRequest() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
