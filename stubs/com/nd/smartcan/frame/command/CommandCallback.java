package com.nd.smartcan.frame.command;

/**
 * Stand-in (maker's app frame): the answer of a command, delivered on the main thread.
 */
public interface CommandCallback<T> {
    void onSuccess(T result);

    void onFail(Exception e);
}
