package com.nd.sdp.uc.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;

import java.util.Map;

/**
 * Stand-in (sign-in component): its settings (component properties, service properties and the
 * login page's properties from the page table), the network state, error texts and usage
 * statistics (to the log).
 */
public class UcComponentUtils {
    static final String ID = "com.nd.sdp.uc_component";
    private static final String LOGIN_PAGE = "cmp://com.nd.sdp.uc_component/login";

    /** The properties a page of the page table gives. */
    public static class PageConfig {
        private final Map<?, ?> properties;

        PageConfig(Map<?, ?> properties) {
            this.properties = properties;
        }

        public String getProperty(String key, String defaultValue) {
            Object value = properties == null ? null : properties.get(key);
            return value == null ? defaultValue : String.valueOf(value);
        }

        public boolean getPropertyBool(String key, boolean defaultValue) {
            Object value = properties == null ? null : properties.get(key);
            return value == null ? defaultValue : Boolean.parseBoolean(String.valueOf(value));
        }
    }

    public static PageConfig getLoginPageConfig() {
        Map<String, Object> page = AppFactory.instance().getPageConfig(LOGIN_PAGE);
        return new PageConfig(page == null ? null : (Map<?, ?>) page.get("properties"));
    }

    public static String getProperty(String key, String defaultValue) {
        ComponentBase component = AppFactory.instance().getComponent(ID);
        return component == null ? defaultValue : component.getProperty(key, defaultValue);
    }

    public static String getServiceProperty(String key, String defaultValue) {
        return AppFactory.instance().getConfigManager().getServiceBean(ID).getProperty(key, defaultValue);
    }

    public static String getPropertyOrgName() {
        return getProperty("org_name", "");
    }

    public static String getPropertyOrgNameOrVOrgName() {
        String org = getPropertyOrgName();
        return org.isEmpty() ? getProperty("vorg_name", "") : org;
    }

    public static String getAppId() {
        return getProperty("app_id", "");
    }

    public static String getCaptchaAppId() {
        return getProperty("captcha_app_id", getAppId());
    }

    public static boolean JudgeNetWorkStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getErrorMessage(Context context, AccountException e) {
        return e == null || e.getErrorInfo() == null ? "" : e.getErrorInfo().getMessage();
    }

    public static void useDataAnalytics(Activity activity) {
        Log.d("UcAnalytics", "page " + activity.getClass().getSimpleName());
    }

    public static void sentDataAnalyticsEvent(Context context, String event, String label) {
        Log.d("UcAnalytics", event + " " + label);
    }
}
