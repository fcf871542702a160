package com.nd.hy.android.plugin.frame.core;

import android.app.Activity;

/**
 * Stand-in (maker's plugin frame): what the plugins of one screen share; a plugin made in it is
 * installed in it.
 */
public abstract class PluginContext {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public abstract Activity getActivity();

    public abstract boolean isFullScreen();

    /** Keeps the plugin under its id. */
    void install(Plugin plugin) {
        pluginManager.plugins.put(plugin.getEntry().getId(), plugin);
    }
}
