/*
 * Returns the request to send; an implementation may hand back the same one unchanged.
 */
package com.nd.sdp.android.uc.client;

import retrofit.client.Request;

/**
 * UC REST client, written from its callers: changes a request before it is signed.
 */
public interface UcRequestInterceptor {
    Request interceptUcRequest(Request request);
}
