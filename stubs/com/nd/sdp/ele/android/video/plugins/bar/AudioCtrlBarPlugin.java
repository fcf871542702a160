package com.nd.sdp.ele.android.video.plugins.bar;

import com.nd.hy.android.plugin.frame.core.PluginContext;
import com.nd.hy.android.plugin.frame.core.model.PluginEntry;
import com.nd.sdp.ele.android.video.R;

/**
 * Stand-in (maker's video player): the control bar of an audio, with a loading circle.
 */
public class AudioCtrlBarPlugin extends CtrlBarPlugin {

    public AudioCtrlBarPlugin(PluginContext pluginContext, PluginEntry entry) {
        super(pluginContext, entry);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.plt_vd_audio_ctrl_bar;
    }
}
