/*
 * Hooks the UC client calls around a request: adding an empty body where needed, converting it to
 * the data-layer form, handling a ResourceException with the client and request at hand, checking
 * the response, and telling new requests apart.
 */
package com.nd.sdp.android.uc.client;

import com.nd.smartcan.core.restful.ResourceException;

import java.io.IOException;

import retrofit.client.Client;
import retrofit.client.Request;
import retrofit.client.Response;

/**
 * UC REST client, written from its callers: signs requests for the sign-in service and handles its
 * error answers.
 */
public interface UcClientHandler {
    Request putEmptyBodyIfNecessary(Request request);

    Request convertToMafRequest(Request request);

    void handleResourceException(Client client, Request request, ResourceException error) throws IOException;

    Response checkResponse(Client client, Response response, Request request);

    boolean isNewRequest(Request request);
}
