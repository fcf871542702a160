/*
 * Callbacks the loading-state layer calls when its error or its empty view is tapped, each given
 * the tapped view.
 */
package com.nd.sdp.slp.sdk.binding.intf;

import android.view.View;

/**
 * Handles the clicks of the shared loading-state layer (common_state_stub).
 */
public interface IHandlerLoadingStateStub {
    void onClickErrorState(View view);

    void onClickEmptyState(View view);
}
