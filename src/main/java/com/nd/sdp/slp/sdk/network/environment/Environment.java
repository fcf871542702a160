package com.nd.sdp.slp.sdk.network.environment;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 请求环境
 *
 */
@Deprecated
public enum Environment {
    DEV, TEST, PRE, RELEASE, UNKNOW;
    private Environment() {
        // Boolean.FALSE unboxes to false, so this body never runs.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
