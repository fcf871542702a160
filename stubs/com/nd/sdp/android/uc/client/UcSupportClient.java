package com.nd.sdp.android.uc.client;

import retrofit.client.UrlConnectionClient;

/**
 * Stand-in (maker's UC REST client): the plain HTTP client the requests go through.
 */
public class UcSupportClient extends UrlConnectionClient {
}
