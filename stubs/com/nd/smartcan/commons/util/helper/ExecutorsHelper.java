package com.nd.smartcan.commons.util.helper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in (maker's commons library): shared thread pools.
 */
public class ExecutorsHelper {
    private static final ExecutorsHelper INSTANCE = new ExecutorsHelper();
    private final ExecutorService network = Executors.newCachedThreadPool();

    public static ExecutorsHelper instance() {
        return INSTANCE;
    }

    public Executor getNetworkExecutor() {
        return network;
    }
}
