/*
 * Picks the control bar layout from the plugin context's full-screen flag, using the large layout
 * in full screen, and reports the bar visible both in the current mode and after a mode change.
 */
package com.nd.slp.student.mediaplay.video.indicator;

import com.nd.app.factory.slp.teacher.R;
import com.nd.hy.android.plugin.frame.core.Plugin;
import com.nd.hy.android.plugin.frame.core.indicator.AbsIndicator;

/**
 * 控制栏 挂件
 */
public class CtrlBarIndicator extends AbsIndicator {
    public CtrlBarIndicator() {
    }

    @Override
    public int genLayoutId(Plugin plugin) {

        // The flag is read on every call, so each layout request follows the mode at that moment.
        boolean isFull = plugin.getPluginContext().isFullScreen();
        return isFull ? R.layout.custom_plt_vd_ctrl_bar_large : R.layout.custom_plt_vd_ctrl_bar;
    }

    @Override
    public boolean getVisibleOnCurrentMode() {
        return true;
    }

    @Override
    protected boolean getVisibleOnModeChanged(Plugin plugin) {
        return true;
    }
}
