package com.nd.smartcan.frame.command;

/**
 * Stand-in (maker's app frame): a unit of background work; post() runs it off the main thread and
 * answers the callback on the main thread.
 */
public abstract class RequestCommand<T> {
    public abstract T execute() throws Exception;

    public void post(CommandCallback<T> callback) {
        CommandHandler.postCommand(this, callback);
    }
}
