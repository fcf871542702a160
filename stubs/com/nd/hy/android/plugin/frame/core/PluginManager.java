package com.nd.hy.android.plugin.frame.core;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in (maker's plugin frame): the plugins of a context by id, in the order they came.
 */
public class PluginManager {
    final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();

    public Plugin getPlugin(String id) {
        return plugins.get(id);
    }

    public Collection<Plugin> getPlugins() {
        return plugins.values();
    }
}
