package com.nd.sdp.android.uc.client;

/**
 * Stand-in (maker's UC REST client): told of an invalid token; true when it handled it (else the
 * user is logged out).
 */
public interface UcResponseErrorInterceptor {
    boolean onAuthInvalidToken();
}
