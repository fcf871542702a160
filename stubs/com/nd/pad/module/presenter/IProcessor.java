package com.nd.pad.module.presenter;

/**
 * Stand-in (the pad module host's H5 bridge): sends a named event with its JSON data to the page.
 */
public interface IProcessor {
    void sendMessage(String eventName, String eventData);
}
