/*
 * Network checks. checkNetWork asks SlpNetworkManager, using the application context from
 * AppFactory, and can show a toast on failure. isMobileNetworkActive asks ConnectivityManager with
 * the context it is given.
 */
package com.nd.slp.exam.teacher.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.smartcan.appfactory.AppFactory;

public class NetWorkUtil {

    /**
     * Returns false with no toast when there is no application context. The toast shows only when
     * requested and the network is down.
     */
    public static boolean checkNetWork(boolean bOpenToast) {
        boolean bIsNet = false;
        Context context = AppFactory.instance().getApplicationContext();
        if (context != null) {
            if (!SlpNetworkManager.isNetwrokEnable(context)) {
                if (bOpenToast) {
                    // Toast needs a thread with a Looper, so callers passing true should be on the
                    // main thread. The application context lets the toast show without an
                    // Activity.
                    Toast.makeText(context, R.string.slp_common_network_error, Toast.LENGTH_SHORT).show();
                }
            } else {
                bIsNet = true;
            }
        }

        return bIsNet;
    }

    /** True when the active connection is mobile data (not Wi-Fi). */
    public static boolean isMobileNetworkActive(Context context) {
        // context must not be null. A missing ConnectivityManager or no active network leads to
        // false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
