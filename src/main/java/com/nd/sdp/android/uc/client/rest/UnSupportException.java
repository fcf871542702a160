package com.nd.sdp.android.uc.client.rest;

/**
 * Stand-in (maker's UC REST client): the maker's data layer cannot make this request; the plain
 * client makes it.
 */
public class UnSupportException extends Exception {
    public UnSupportException(String message) {
        super(message);
    }
}
