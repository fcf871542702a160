package com.nd.hy.android.plugin.frame.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.nd.hy.android.plugin.frame.core.indicator.AbsIndicator;
import com.nd.hy.android.plugin.frame.core.model.PluginEntry;

/**
 * Stand-in (maker's plugin frame): one part of a screen with its own view (the indicator's
 * layout, else getLayoutId(), else an empty frame); made in a context, it is installed there.
 */
public class Plugin {
    private final PluginContext pluginContext;
    private final PluginEntry entry;
    private View view;

    public Plugin(PluginContext pluginContext, PluginEntry entry) {
        this.pluginContext = pluginContext;
        this.entry = entry;
        pluginContext.install(this);
    }

    public PluginContext getPluginContext() {
        return pluginContext;
    }

    public PluginEntry getEntry() {
        return entry;
    }

    protected int getLayoutId() {
        return 0;
    }

    public View onCreateView(LayoutInflater inflater) {
        AbsIndicator indicator = entry.getIndicator();
        int layout = indicator != null ? indicator.genLayoutId(this) : getLayoutId();
        // Inflated against a frame, so that the layout's own size and gravity stay with its view.
        return layout != 0 ? inflater.inflate(layout, new FrameLayout(inflater.getContext()), false) : new FrameLayout(inflater.getContext());
    }

    /** Makes the view; the context then adds it to the screen and calls onCreated. */
    public View createView(LayoutInflater inflater) {
        view = onCreateView(inflater);
        AbsIndicator indicator = entry.getIndicator();
        if (indicator != null && !indicator.isVisible(this, false)) {
            hide();
        }
        return view;
    }

    public void onCreated() {
    }

    public void onPause() {
    }

    public View getView() {
        return view;
    }

    public View findViewById(int id) {
        return view.findViewById(id);
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }
}
