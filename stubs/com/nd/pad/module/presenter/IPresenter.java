package com.nd.pad.module.presenter;

import android.view.ViewGroup;

/**
 * Stand-in (the pad module host's H5 plugin interface): a native presenter of an H5 page. The
 * host creates it in a container with the page's init data, gives it the processor that sends
 * events back to the page, and hands it the page's events.
 */
public interface IPresenter {
    void create(ViewGroup container, String initData);

    void setProcessor(IProcessor processor);

    void destroy();

    void setVisibility(boolean visible);

    void onReceive(String event, String data);
}
