/*
 * Forwards every network state change reported by the NetworkReceiver straight to the service's
 * setNetState and keeps no state of its own.
 */
package com.lanvatia.core;

import com.lanvatia.cube.android.NetworkReceiver;

/**
 * @file com/lanvatia/core/NetworkStateListener.java
 * @brief network state listener.
 */
class NetworkStateListener implements NetworkReceiver.OnNetworkStateChangeListener {

    final CoreService service;

    NetworkStateListener(CoreService service) {
        this.service = service;
    }

    @Override
    public void onNetworkStateChanged(NetworkReceiver.NetworkState networkState) {
        service.setNetState(networkState);
    }
}
