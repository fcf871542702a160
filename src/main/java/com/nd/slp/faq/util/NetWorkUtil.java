/*
 * Reports whether the network is reachable, using the application context from AppFactory and
 * SlpNetworkManager, and can show a short toast when it is not.
 */
package com.nd.slp.faq.util;

import android.content.Context;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.smartcan.appfactory.AppFactory;

public class NetWorkUtil {

    public NetWorkUtil() {
    }

    /**
     *检查网络状态
     * @param bOpenToast  是否打开提示
     *@return 有网络返回true 无网络返回false
     */
    public static boolean checkNetWork(boolean bOpenToast){
        boolean bValue = false;

        Context context = AppFactory.instance().getApplicationContext();

        // With no application context the result stays false and no toast appears, the same as
        // being offline.
        if (context != null) {
            if (!SlpNetworkManager.isNetwrokEnable(context)) {
                if(bOpenToast) {
                    Toast.makeText(context, R.string.slp_common_network_error, Toast.LENGTH_SHORT).show();
                }
            }else{
                bValue = true;
            }

        }

        return bValue;
    }
}
