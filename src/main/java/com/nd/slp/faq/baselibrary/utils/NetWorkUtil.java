/*
 * Reports whether the network is usable and can show a short toast when it is not.
 */
package com.nd.slp.faq.baselibrary.utils;

import android.content.Context;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.smartcan.appfactory.AppFactory;

public class NetWorkUtil {

    public static boolean checkNetWork(boolean bOpenToast) {
        boolean bIsNet = false;
        // With no application context the result is false and no toast appears.
        Context context = AppFactory.instance().getApplicationContext();
        if (context != null) {
            if (!SlpNetworkManager.isNetwrokEnable(context)) {
                if (bOpenToast) {
                    Toast.makeText(context, R.string.slp_common_network_error, Toast.LENGTH_SHORT).show();
                }
            } else {
                bIsNet = true;
            }
        }

        return bIsNet;
    }
}
