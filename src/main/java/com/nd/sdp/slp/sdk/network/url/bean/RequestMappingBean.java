/*
 * Carries the value of a service's RequestMapping; a null value means no path is added to the base
 * API.
 */
package com.nd.sdp.slp.sdk.network.url.bean;

/**
 * The value of a service's RequestMapping annotation.
 */
@Deprecated
public class RequestMappingBean {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
