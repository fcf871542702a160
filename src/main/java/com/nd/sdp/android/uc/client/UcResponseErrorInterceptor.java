/*
 * The implementation decides by the boolean alone; no request or response is passed in.
 */
package com.nd.sdp.android.uc.client;

/**
 * UC REST client, written from its callers: told of an invalid token; true when it handled it (else
 * the user is logged out).
 */
public interface UcResponseErrorInterceptor {
    boolean onAuthInvalidToken();
}
