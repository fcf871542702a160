package com.nd.smartcan.frame.command;

import java.util.Map;

/**
 * Stand-in (maker's page frame): a command that fetches data, from the cache and then the server,
 * and reports it to a listener. A page posts it through its PageDelegate.
 */
public abstract class RetrieveDataCommand<L> {
    public abstract void retrieveData(L dataListener, Map<String, Object> params, boolean isCache);
}
