package com.nd.android.slp.teacher.net.response;

import com.nd.sdp.imapp.fix.Hack;

@Deprecated
public class TagInfoResponse {
    /**
     * The Hack branch never runs.
     */
    public TagInfoResponse() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
