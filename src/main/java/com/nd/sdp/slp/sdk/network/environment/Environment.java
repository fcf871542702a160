/*
 * Lists five request environment constants: DEV, TEST, PRE, RELEASE and UNKNOW.
 */
package com.nd.sdp.slp.sdk.network.environment;

/**
 * 请求环境
 *
 */
@Deprecated
public enum Environment {
    DEV, TEST, PRE, RELEASE, UNKNOW;
    private Environment() {
    }
}
