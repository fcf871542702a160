package com.nd.schoollife.ui.common.base.listener;

/** Stand-in (maker's schoollife/forum UI): the user asked to load a page again after it failed. */
public interface OnReloadListener {
    void onReloadClicked();
}
