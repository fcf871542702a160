/*
 * Network checks for the teacher screens, built on SlpNetworkManager. checkNetWork uses the
 * application context, so it can be called without a screen at hand.
 */
package com.nd.sdp.slp.sdk.teacer.util;

import android.content.Context;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.smartcan.appfactory.AppFactory;

/**
 * Network checks of the teacher screens.
 */
public final class NetWorkUtil {

    private NetWorkUtil() {
    }

    /** Whether a network is connected; if not and showToast is set, says so. */
    public static boolean checkNetWork(boolean showToast) {
        Context context = AppFactory.instance().getApplicationContext();
        // With no application context, it reports no network and shows no toast.
        if (context == null) {
            return false;
        }
        if (SlpNetworkManager.isNetwrokEnable(context)) {
            return true;
        }
        // The toast appears only when the network is off and the caller asked for it.
        if (showToast) {
            Toast.makeText(context, R.string.slp_net_error, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public static boolean isMobileNetworkActive(Context context) {
        // True only when the current network type is the mobile one.
        return SlpNetworkManager.getNetworkType(context) == SlpNetworkManager.NETWORK_TYPE_MOBILE;
    }
}
