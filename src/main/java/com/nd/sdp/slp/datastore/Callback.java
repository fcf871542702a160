/*
 * A query ends with one of two calls: the result, or an error message.
 */
package com.nd.sdp.slp.datastore;

/**
 * The result of an asynchronous store query.
 */
public interface Callback<T> {
    void onSuccess(T result);

    void onError(String message);
}
