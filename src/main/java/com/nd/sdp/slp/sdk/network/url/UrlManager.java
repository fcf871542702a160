/*
 * Gives static access to the slp-sdk component's configured hosts and builds the auto-login web
 * address. The public base API and base web getters read AppFactory's service configuration, while
 * the private debug variants read the component configuration. Each returns null when the property
 * is missing. getAutoLoginWebUrl combines the base web value, URL_AUTO_LOGIN and two encoded
 * values into one address.
 */
package com.nd.sdp.slp.sdk.network.url;

import com.nd.sdp.slp.sdk.network.SdpAuthorization;
import com.nd.smartcan.appfactory.AppFactory;

import java.net.URLEncoder;
import java.util.logging.Logger;

/**
 * 获取路径的类
 *
 */
@Deprecated
public final class UrlManager {

    private static final String TAG = "UrlManager";

    /**
     * 自动登录
     */
    @Deprecated
    public static final String URL_AUTO_LOGIN = "autologin?fromway=%1$s&auth=%2$s";

    private UrlManager() {
        // Throwing here blocks creation even through reflection, so the class is only used
        // statically.
        throw new IllegalAccessError("Can not access this method.");
    }

    /**
     * 返回api域名，从服务配置中获取
     *
     * @return
     */
    @Deprecated
    public static String getBaseApi() {
        return AppFactory.instance().getConfigManager().getServiceBean("com.nd.sdp.component.slp-sdk").getProperty("base_api", null);
    }

    @Deprecated
    private static String getDebugBaseApi() {
        return AppFactory.instance().getConfigManager().getComponentConfigBean("com.nd.sdp.component.slp-sdk").getProperty("base_api", null);
    }

    /**
     * 返回web域名，从服务配置中获取
     *
     * @return
     */
    @Deprecated
    public static String getBaseWeb() {
        return AppFactory.instance().getConfigManager().getServiceBean("com.nd.sdp.component.slp-sdk").getProperty("base_web", null);
    }

    @Deprecated
    private static String getDebugBaseWeb() {
        return AppFactory.instance().getConfigManager().getComponentConfigBean("com.nd.sdp.component.slp-sdk").getProperty("base_web", null);
    }

    /**
     * 获取自动登录的url
     * @param fromWayUrl 跳转页面
     * @return 自动登录的url
     */
    @Deprecated
    public static String getAutoLoginWebUrl(String fromWayUrl) {
        // Starting from the input means any failure while signing, encoding or formatting returns
        // the target page unchanged.
        String resultUrl = fromWayUrl;
        try {
            // The MAC content is computed for a GET on the base web value, then URL-encoded as
            // UTF-8 so it can sit in the query.
            String encodeHeader = URLEncoder.encode(SdpAuthorization.getMACContent(getBaseWeb(), "GET"), "utf-8");
            String url = getBaseWeb() + URL_AUTO_LOGIN;
            resultUrl = String.format(url, URLEncoder.encode(fromWayUrl, "utf-8"), encodeHeader);
        } catch (Exception e) {
            Logger.getAnonymousLogger().info(e.getMessage());
        }
        return resultUrl;
    }
}
