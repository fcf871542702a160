package com.nd.hy.android.plugin.frame.core.model;

import com.nd.hy.android.plugin.frame.core.indicator.AbsIndicator;

/**
 * Stand-in (maker's plugin frame): how a plugin is declared: its id and the indicator that picks
 * its layout and visibility (none: the plugin's own layout).
 */
public class PluginEntry {
    private final String id;
    private final AbsIndicator indicator;

    public PluginEntry(String id, AbsIndicator indicator) {
        this.id = id;
        this.indicator = indicator;
    }

    public String getId() {
        return id;
    }

    public AbsIndicator getIndicator() {
        return indicator;
    }
}
