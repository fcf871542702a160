/*
 * Reports which kind of network the device is connected to, as one of the integer constants. It
 * asks the ConnectivityManager for its networks and takes the first one in CONNECTED state. From
 * Lollipop on it walks allNetworks and looks up each one with getNetworkInfo, and below that it
 * uses allNetworkInfo. The type name of the chosen network maps to WIFI, MOBILE or other.
 * isNetwrokEnable only checks that the result is not the invalid value.
 */
package com.nd.slp.sdk.networkx

import android.Manifest.permission
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.os.Build
import android.support.annotation.RequiresPermission
import kotlin.text.equals

/**
 * 网络工具类
 */
public object NetworkUtil {
    /**
     * 无效网络
     */
    val NETWORK_TYPE_INVALID = 0
    /**
     * 移动网络
     */
    var NETWORK_TYPE_MOBILE = 1
        /**
         * The setter is private, so outside code can read the value but not reassign it.
         */
        private set
    /**
     * WIFI网络
     */
    var NETWORK_TYPE_WIFI = 2
        private set
    /**
     * 其他网络
     */
    var NETWORK_TYPE_OTHER = 3
        private set

    /**
     * 获取当前的网络类型
     */
    @RequiresPermission(permission.ACCESS_NETWORK_STATE)
    public fun getNetworkType(context: Context): Int {
        val connect = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A null array means no network is known and counts as invalid.
            val networks = connect.allNetworks ?: return NETWORK_TYPE_INVALID

            for (network: Network in networks) {
                // Networks whose info is null are skipped.
                val networkInfo: NetworkInfo = connect.getNetworkInfo(network) ?: continue;
                // Only the first connected network in the array counts, so with Wi-Fi and mobile
                // both up, the answer depends on the order the manager returns them in.
                if (networkInfo.state == NetworkInfo.State.CONNECTED) {
                    val typeName = networkInfo.typeName;
                    return getTypeName(typeName);
                }
            }
        } else {
            val arrNetworkInfo = connect.allNetworkInfo ?: return NETWORK_TYPE_INVALID
            for (networkInfo: NetworkInfo in arrNetworkInfo) {
                if (networkInfo.state == NetworkInfo.State.CONNECTED) {
                    //获取网络类型名称
                    val typeName = networkInfo.typeName;
                    return getTypeName(typeName);
                }
            }
        }
        // Reached when no network is connected, including when the array is empty.
        return NETWORK_TYPE_INVALID
    }

    /**
     * The match ignores case, so "wifi" gives NETWORK_TYPE_WIFI, and any other name such as
     * "ETHERNET" gives NETWORK_TYPE_OTHER.
     */
    private fun getTypeName(type: String): Int {
        if (type.equals("WIFI", true)) {
            return NETWORK_TYPE_WIFI
        } else if (type.equals("MOBILE", true)) {
            return NETWORK_TYPE_MOBILE
        } else {
            return NETWORK_TYPE_OTHER
        }
    }

    /**
     * 当前是否有可用网络
     */
    @RequiresPermission(permission.ACCESS_NETWORK_STATE)
    public fun isNetwrokEnable(context: Context): Boolean {
        return getNetworkType(context) != NETWORK_TYPE_INVALID
    }
}
