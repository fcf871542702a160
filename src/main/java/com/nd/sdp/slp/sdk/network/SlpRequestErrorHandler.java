/*
 * Reacts to a failed HTTP response passed on by the request interceptor. With no parsed error
 * body, only a 401 status triggers a server time update. With a body, its error code picks the
 * reaction: logging a missing URL, refreshing the token, updating the server time or opening the
 * logout page. Work runs through the UCManager and AppFactory singletons, and exceptions from
 * UCManager are printed, not rethrown.
 */
package com.nd.sdp.slp.sdk.network;

import android.text.TextUtils;

import com.nd.sdp.slp.common.utils.Log;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.frame.util.AppContextUtils;
import com.nd.slp.sdk.networkx.ErrorResponseBean;

import java.net.HttpURLConnection;

@Deprecated
public class SlpRequestErrorHandler {

    public SlpRequestErrorHandler() {
    }

    /**
     * The status code only matters when the body is null. When a body is present, only its code
     * string is checked, and a null or empty code does nothing. The isEmpty check also keeps the
     * string switch from throwing on null.
     */
    public static void handleErrorResponse(String url, int errorCode, ErrorResponseBean errorResponseBody) {
        Log.e("SlpOKInterceptor", "handleErrorCode code:" + errorCode);
        if (errorResponseBody == null) {
            if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                try {
                    UCManager.getInstance().updateServerTime();
                } catch (AccountException e) {
                    e.printStackTrace();
                }
            }
        } else if (!TextUtils.isEmpty(errorResponseBody.getCode())){
            switch (errorResponseBody.getCode()) {
                case "WAF/URI_NOT_FOUND":
                    Log.e("SlpOKInterceptor", "请求链接不存在：" + url);
                    break;
                case "WAF/ACCESS_DENIED":
                    // Access denied goes straight to the logout page without trying to recover the
                    // session.
                    AppFactory.instance().goPage(
                            AppContextUtils.getContext(),
                            "cmp://com.nd.sdp.uc_component/logout");
                    break;
                case "UC/AUTH_TOKEN_EXPIRED":
                case "UC/NONCE_INVALID":
                    // Both cases try a token refresh, but the logout page is opened afterwards
                    // whether or not the refresh succeeded.
                    try {
                        //更新Token
                        UCManager.getInstance().refreshToken();
                    } catch (AccountException e) {
                        e.printStackTrace();
                    }
                    AppFactory.instance().goPage(
                            AppContextUtils.getContext(),
                            "cmp://com.nd.sdp.uc_component/logout");
                    break;
                case "UC/AUTH_INVALID_TOKEN":
                    AppFactory.instance().goPage(
                            AppContextUtils.getContext(),
                            "cmp://com.nd.sdp.uc_component/logout");
                    break;
                case "UC/AUTH_INVALID_TIMESTAMP":
                    // The server time is updated, and then the logout page is opened whatever the
                    // outcome of the update.
                    try {
                        //更新服务器时间戳
                        UCManager.getInstance().updateServerTime();
                    } catch (AccountException e) {
                        e.printStackTrace();
                    }
                    AppFactory.instance().goPage(
                            AppContextUtils.getContext(),
                            "cmp://com.nd.sdp.uc_component/logout");
                    break;
                // Error codes not listed here are ignored.
                default:
                    break;
            }
        }

    }
}
