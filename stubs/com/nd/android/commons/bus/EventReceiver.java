package com.nd.android.commons.bus;

/**
 * Stand-in (maker's commons event bus): a receiver of named events with their data.
 */
public interface EventReceiver<T> {
    void onEvent(String eventName, T data);
}
