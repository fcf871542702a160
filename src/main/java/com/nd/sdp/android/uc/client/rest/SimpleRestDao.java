/*
 * Keeps the relative url and always fails: every request throws UnSupportException naming that
 * url, so the request never goes through this class.
 */
package com.nd.sdp.android.uc.client.rest;

import com.nd.smartcan.core.restful.ResourceException;

import retrofit.client.Request;
import retrofit.client.Response;

/**
 * UC REST client, written from its callers: a request through the maker's data layer, which is not
 * here: every request goes to the plain client instead.
 */
public class SimpleRestDao {
    private final String url;

    public SimpleRestDao(String baseUrl, String url) {
        this.url = url;
    }

    public Response request(Request request, String componentName) throws ResourceException, UnSupportException {
        throw new UnSupportException("no data layer for " + url);
    }
}
