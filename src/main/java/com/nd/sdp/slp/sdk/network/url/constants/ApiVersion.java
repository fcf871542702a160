/*
 * Path prefixes for API versions, each ending in a slash for direct concatenation.
 */
package com.nd.sdp.slp.sdk.network.url.constants;

/**
 * 请求的API版本
 */
@Deprecated
public final class ApiVersion {

    public ApiVersion() {
    }

    @Deprecated
    public static final String V1 = "v1/";

    @Deprecated
    public static final String V11 = "v1.1/";

}
