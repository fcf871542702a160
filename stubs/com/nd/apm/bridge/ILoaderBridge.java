package com.nd.apm.bridge;

import com.nd.apm.PlutoApmConfig;

/**
 * Stand-in (maker's performance monitor): gives the monitors their configuration.
 */
public interface ILoaderBridge {
    PlutoApmConfig getPlutoApmConfig();
}
