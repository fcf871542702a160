package com.nd.hy.android.plugin.frame.core.indicator;

import com.nd.hy.android.plugin.frame.core.Plugin;

/**
 * Stand-in (maker's plugin frame): picks a plugin's layout and whether it shows, now and after
 * the screen mode changes.
 */
public abstract class AbsIndicator {
    public abstract int genLayoutId(Plugin plugin);

    public boolean getVisibleOnCurrentMode() {
        return true;
    }

    protected boolean getVisibleOnModeChanged(Plugin plugin) {
        return getVisibleOnCurrentMode();
    }

    public final boolean isVisible(Plugin plugin, boolean modeChanged) {
        return modeChanged ? getVisibleOnModeChanged(plugin) : getVisibleOnCurrentMode();
    }
}
