/*
 * A checked exception carrying only a message, so callers of SimpleRestDao.request must catch or
 * declare it.
 */
package com.nd.sdp.android.uc.client.rest;

/**
 * UC REST client, written from its callers: the maker's data layer cannot make this request; the
 * plain client makes it.
 */
public class UnSupportException extends Exception {
    public UnSupportException(String message) {
        super(message);
    }
}
