package com.nd.sdp.android.plugin.pinfo;

/**
 * Stand-in (maker's dynamic plugin loader): which plugin and which binder provider in it.
 */
public class BinderInfo {
    public final String pluginName;
    public final String providerName;
    public String pluginDesc;

    public BinderInfo(String pluginName, String providerName) {
        this.pluginName = pluginName;
        this.providerName = providerName;
    }
}
