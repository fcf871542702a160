/*
 * A load ends with one of two calls: the data, or an error message.
 */
package com.nd.sdp.slp.datastore;

/**
 * Receives what a store loads, from the local cache or the server.
 */
public interface IStoreLoadBack<T> {
    void loadBack(T data);

    void onError(String message);
}
