/*
 * Chooses between a full-screen and a normal title bar layout by asking the plugin whether it is
 * full screen, and reports the bar visible after any mode change.
 */
package com.nd.slp.student.mediaplay.video.indicator;

import com.nd.app.factory.slp.teacher.R;
import com.nd.hy.android.plugin.frame.core.Plugin;
import com.nd.hy.android.plugin.frame.core.indicator.AbsIndicator;
import com.nd.sdp.ele.android.video.VideoPlugin;

public class TitleBarIndicator extends AbsIndicator {
    public TitleBarIndicator() {
    }

    @Override
    public int genLayoutId(Plugin plugin) {
        // The plugin must be a VideoPlugin; any other plugin makes this cast throw
        // ClassCastException, since the full-screen check comes from VideoPlugin itself rather
        // than the plugin context.
        VideoPlugin videoPlugin = (VideoPlugin)plugin;
        if (videoPlugin.isFullScreen()) {
            return R.layout.custom_plt_vd_title_bar_full_screen;
        } else {
            return R.layout.custom_plt_vd_title_bar;
        }
    }

    @Override
    protected boolean getVisibleOnModeChanged(Plugin plugin) {
        return true;
    }
}
