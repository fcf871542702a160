package com.nd.smartcan.frame.command;

import java.util.Map;

/**
 * Stand-in (maker's app frame): a command that fetches data (from a cache and/or the server) and
 * reports it to its listener; PageDelegate runs it in the background.
 */
public abstract class RetrieveDataCommand<L> {
    public abstract void retrieveData(L dataListener, Map<String, Object> params, boolean isCache);
}
