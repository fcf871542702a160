/*
 * Reports connectivity through the system ConnectivityManager: one helper fetches the active
 * NetworkInfo and both checks build on it, treating no active network as neither connected nor
 * Wi-Fi.
 */
package com.nd.slp.student.qualityexam.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络类型工具
 *
 */
public class NetworkTool {
    public NetworkTool() {
    }

    public static NetworkInfo getActivieNetworkInfo(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return connManager.getActiveNetworkInfo();
    }

    public static boolean networkAvailable(Context context) {
        NetworkInfo info = getActivieNetworkInfo(context);
        return info !=null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = getActivieNetworkInfo(context);
        // Only the transport type is compared, so a Wi-Fi network that is not yet connected still
        // counts.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
