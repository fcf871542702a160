/*
 * Reports whether the device has a connected network, and whether it is Wi-Fi, mobile or some
 * other type, as one of four int constants. getNetworkType gets the ConnectivityManager from the
 * application context and lists networks with the API the running Android version offers. It maps
 * the first connected network's type name through getTypeName. isNetwrokEnable only checks that
 * this result is not the invalid value. The class is a static helper and cannot be instantiated.
 */
package com.nd.sdp.slp.sdk.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * 网络状态帮助类
 * 
 */
@Deprecated
public class SlpNetworkManager {
	public static final int NETWORK_TYPE_INVALID = 0;
	public static final int NETWORK_TYPE_MOBILE = 1;
	public static final int NETWORK_TYPE_WIFI = 2;
	public static final int NETWORK_TYPE_OTHER = 3;

	/**
	 * The constructor throws, so even a reflective call cannot create an instance.
	 */
	private SlpNetworkManager() {
		throw new IllegalAccessError("Can not access this method.");
	}

	/**
	 * 获取当前网络类型
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
	            .getApplicationContext()
	            .getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			// On API 21 and above networks are listed with getAllNetworks; older releases fall
			// back to getAllNetworkInfo.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Network[] listNetworks = connectivityManager.getAllNetworks();
                if (listNetworks != null) {
                    for (Network network : listNetworks) {
                        NetworkInfo networkInfo = connectivityManager
                                .getNetworkInfo(network);
                        if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            // Only the first connected network in list order decides the type.
                            // When Wi-Fi and mobile are both connected, the result depends on
                            // which comes first.
                            return getTypeName(networkInfo.getTypeName());
                        }
                    }
                }
			} else {
				NetworkInfo[] arrNetworkInfo = connectivityManager
						.getAllNetworkInfo();

				if (arrNetworkInfo != null) {
                    for (NetworkInfo networkInfo : arrNetworkInfo) {
                        if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return getTypeName(networkInfo.getTypeName());
                        }
                    }
                }

			}
		}

		// Reached when the service is missing, the list is null or no network is connected.
		return NETWORK_TYPE_INVALID;
	}

	private static int getTypeName(String typeName) {
		// The match ignores case: "wifi" gives 2, "MOBILE" gives 1, and any other name, such as
		// "ETHERNET", gives 3.
		return typeName.equalsIgnoreCase("WIFI") ? NETWORK_TYPE_WIFI
				: typeName.equalsIgnoreCase("MOBILE") ? NETWORK_TYPE_MOBILE
						: NETWORK_TYPE_OTHER;
	}

	/**
	 * 判断是否有网络
	 * 
	 */
	public static boolean isNetwrokEnable(Context pContext) {
		return getNetworkType(pContext) != NETWORK_TYPE_INVALID;
	}
}
