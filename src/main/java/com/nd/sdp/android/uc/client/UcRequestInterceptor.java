package com.nd.sdp.android.uc.client;

import retrofit.client.Request;

/**
 * Stand-in (maker's UC REST client): changes a request before it is signed.
 */
public interface UcRequestInterceptor {
    Request interceptUcRequest(Request request);
}
