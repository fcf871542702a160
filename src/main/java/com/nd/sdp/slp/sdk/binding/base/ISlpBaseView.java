/*
 * The ids a screen supplies so that its binding can inflate the layout and set the screen under
 * that variable id.
 */
package com.nd.sdp.slp.sdk.binding.base;

import android.content.res.Resources;

/**
 * A data-binding screen with a view model: its layout, the variable its binding takes the screen
 * under, and its resources.
 */
public interface ISlpBaseView {
    int getLayoutId();

    int getVariableId();

    Resources getResources();
}
