/*
 * Runnable that resolves and then loads engine resources on the executor, in that order.
 */
package com.lanvatia.core;

import com.lanvatia.cube.param.CoreCreateParam;

import java.util.List;

/**
 * @file com/lanvatia/core/LoadResourcesTask.java
 * @brief resource to load first.
 */
class LoadResourcesTask implements Runnable {

    final CoreExecutor executor;
    final CoreCreateParam param;

    LoadResourcesTask(CoreExecutor executor, CoreCreateParam param) {
        this.executor = executor;
        this.param = param;
    }

    @Override
    public void run() {
        List nativeResources = null;
        // Online parameters pass null to resolveResources; only offline parameters supply their
        // native resource list, and the resolved list goes straight to loadResources.
        if (false == param.isOnline()) {
            nativeResources = param.getNativeResources();
        }
        List resolvedResources = executor.resolveResources(nativeResources);
        executor.loadResources(resolvedResources);
    }

}
