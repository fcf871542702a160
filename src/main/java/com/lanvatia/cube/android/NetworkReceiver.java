/*
 * Reports connectivity changes by turning the active network into one of three states and passing
 * it to a single listener. onReceive ignores the intent's contents and reads the system state
 * again, so every broadcast gives a fresh reading. getState is static and can also be called
 * directly, without a receiver.
 */
package com.lanvatia.cube.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态变化的接收者：把当前网络（无、WIFI、移动网络）告诉监听者
 */
public class NetworkReceiver extends BroadcastReceiver {

    public enum NetworkState {
        NONE,
        WIFI,
        MOBILE
    }

    public interface OnNetworkStateChangeListener {
        void onNetworkStateChanged(NetworkState networkState);
    }

    private final OnNetworkStateChangeListener listener;

    public NetworkReceiver(OnNetworkStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onNetworkStateChanged(getState(context));
    }

    public static NetworkState getState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service, no active network and a network that exists but is not
        // connected all count as NONE.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkState.NONE;
        }
        // Any connected type other than WIFI, for example ethernet, is reported as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkState.WIFI : NetworkState.MOBILE;
    }
}
