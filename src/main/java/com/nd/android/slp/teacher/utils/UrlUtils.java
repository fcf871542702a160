/*
 * Builds the host and web-app addresses that the teacher app opens. API and web base urls are
 * fetched lazily from UrlManager and cached in static fields until release clears them. Host
 * constants are chosen by the environment type and demo flag from PropertyDataBiz. Each getWebUrl_
 * method joins the web base, a hash route and query parameters, then getAutoLogiUrl encodes the
 * result and nests it in an autologin url whose auth parameter carries a MAC header from MACUtils.
 */
package com.nd.android.slp.teacher.utils;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.biz.PropertyDataBiz;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.android.slp.teacher.constant.H5ModeConfig;
import com.nd.sdp.slp.sdk.network.url.UrlManager;

/**
 * url拼装助手类
 *
 */
public class UrlUtils {

    private static final String URL_PROTOCAL = "http://";

    // 各个环境api域名
    private static final String URL_API_DEV = "api.alpha.example";
    private static final String URL_API_TEST_DEMO = "api-sample.test.example";
    private static final String URL_API_DEBUG = "api.test.example";
    private static final String URL_API_DEV_DEMO = "api-sample.alpha.example";
    private static final String URL_API_PREPRODUCT = "api.staging.example";
    private static final String URL_API_PREPRODUCT_DEMO = "api-sample.staging.example";
    private static final String URL_API_PRODUCT = "api.prod.example";
    private static final String URL_API_PRODUCT_DEMO = "api-sample.prod.example";

    // 各个环境web域名
    private static final String URL_WEB_DEV = "portal.alpha.example";
    private static final String URL_WEB_TEST_DEMO = "portal-sample.test.example";
    private static final String URL_WEB_DEBUG = "portal.test.example";
    private static final String URL_WEB_DEV_DEMO = "portal-sample.alpha.example";
    private static final String URL_WEB_PREPRODUCT = "portal.staging.example";
    private static final String URL_WEB_PREPRODUCT_DEMO = "portal-sample.staging.example";
    private static final String URL_WEB_PRODUCT = "portal.prod.example";
    private static final String URL_WEB_PRODUCT_DEMO = "portal-sample.prod.example";

    private static final String URL_MEDIA_REF_PATH = "http://media.staging.example/v0.1/static";
    private static final String URL_MEDIA_REF_PATH_PRODUCT = "http://media.prod.example/v0.1/static";

    // 缓存web地址前面部分
    private static String mApiHeadUrl = null;
    /**
     * Read twice by getAutoLogiUrl: once to derive the signed host and once as the autologin
     * prefix.
     */
    private static String mWebHeadUrl = null;

    public UrlUtils() {
    }

    /**
     * 获取 http://api环境地址 .
     *
     * @return String
     */
    public static String getApiHeadUrl() {
        // Whatever EmptyUtil.isEmpty treats as empty triggers a fresh UrlManager fetch on each
        // call; otherwise the cached value is returned without asking UrlManager, so a new base is
        // seen only after release().
        if (EmptyUtil.isEmpty(mApiHeadUrl)) {
            mApiHeadUrl = UrlManager.getBaseApi();
        } else {
            return mApiHeadUrl;
        }
        return mApiHeadUrl;
    }

    /**
     * 获取 http://web环境地址 .
     *
     * @return String
     */
    public static String getWebHeadUrl() {
        // Same lazy cache as getApiHeadUrl; getAutoLogiUrl falls back to getWebHost only when this
        // returns null.
        if (EmptyUtil.isEmpty(mWebHeadUrl)) {
            mWebHeadUrl = UrlManager.getBaseWeb();
        } else {
            return mWebHeadUrl;
        }
        return mWebHeadUrl;
    }

    /**
     * 释放资源，清空地址缓存 .
     */
    public static void release() {
        // Clearing both makes the next getter call read UrlManager again.
        mApiHeadUrl = null;
        mWebHeadUrl = null;
    }

    /**
     * 根据属性配置文件中的ENV（环境）选择对应的api地址 .
     *
     * @return String
     */
    private static String getApiHost() {
        boolean isDemo = PropertyDataBiz.instance().isEnvDemo();
        String url;
        // Each listed envType pairs a plain host and a demo host; any value other than 1, 2, 5 or
        // 8 gets the same hosts as 8.
        int envStatus = PropertyDataBiz.instance().getEnvType();
        switch (envStatus)
        {
            case 2:
                if(isDemo)
                    url = URL_API_TEST_DEMO;
                else
                    url = URL_API_DEBUG;
                break;
            case 1:
                if(isDemo)
                    url = URL_API_DEV_DEMO;
                else
                    url = URL_API_DEV;
                break;
            case 5:
                if(isDemo)
                    url = URL_API_PREPRODUCT_DEMO;
                else
                    url = URL_API_PREPRODUCT;
                break;
            case 8:
                if(isDemo)
                    url = URL_API_PRODUCT_DEMO;
                else
                    url = URL_API_PRODUCT;
                break;
            default:
                if(isDemo)
                    url = URL_API_PRODUCT_DEMO;
                else
                    url = URL_API_PRODUCT;
        }
        return url;
    }

    /**
     * 前面不包括 http://的web地址 .
     *
     * @return String
     */
    public static String getWebHost() {
        boolean isDemo = PropertyDataBiz.instance().isEnvDemo();
        String url;
        int envStatus = PropertyDataBiz.instance().getEnvType();
        // Mirrors getApiHost with the portal constants; the result has no scheme, unlike
        // getWebHeadUrl, which is why getAutoLogiUrl can sign it directly.
        switch(envStatus)
        {
            case 2:
                if(isDemo)
                    url = URL_WEB_TEST_DEMO;
                else
                    url = URL_WEB_DEBUG;
                break;
            case 1:
                if(isDemo)
                    url = URL_WEB_DEV_DEMO;
                else
                    url = URL_WEB_DEV;
                break;
            case 5:
                if(isDemo)
                    url = URL_WEB_PREPRODUCT_DEMO;
                else
                    url = URL_WEB_PREPRODUCT;
                break;
            case 8:
                if(isDemo)
                    url = URL_WEB_PRODUCT_DEMO;
                else
                    url = URL_WEB_PRODUCT;
                break;
            default:
                if(isDemo)
                    url = URL_WEB_PRODUCT_DEMO;
                else
                    url = URL_WEB_PRODUCT;
        }
        return url;
    }

    public static String getMediaTagRefPath() {
        String url;
        int envStatus = PropertyDataBiz.instance().getEnvType();
        // Only envType 8 selects the .prod media path; every other value gets the staging path,
        // including values that the host switches send to the .prod hosts by default. The demo
        // flag is not read here.
        switch (envStatus)
        {
            case 8:

                url = URL_MEDIA_REF_PATH_PRODUCT;
                break;
            default:

                url = URL_MEDIA_REF_PATH;

        }
        return url;
    }

    /**
     * 获取报告web app 地址 .
     *
     * @return String
     */
    public static String getWebUrl_Exam_Report(String exam_id) {
        // exam_id is appended verbatim right after client_version=3, so any extra parameters it
        // carries must start with their own '&'; null adds nothing.
        String url = getWebHeadUrl()
                + "#!/report/common/index"
                + "?mode="
                + H5ModeConfig.getMode()
                + "&client="
                + "phone"
                + "&from_where="
                + "android"
                + "&client_version="
                + "3"
                + (exam_id == null ? "" : exam_id);
        // The whole route, query included, is encoded so it can be passed as the single fromway
        // parameter of the autologin url.
        url = getAutoLogiUrl(CommonBiz.encode(url));
        LogUtil.d("UrlUtils", "getWebUrl_Exam_Report url=" + url);
        return url;
    }

    /**
     * 获取报告web app 地址 .
     *
     * @return String
     */
    public static String getWebUrl_Unittest_Report( String exam_id, String exam_name, String test_type, String user_id, String course ) {
        // exam_name goes through CommonBiz.encode twice, once here and again with the whole url;
        // null ids, type or course are concatenated as the text "null".
        String url = getWebHeadUrl()
                + "#!/report/common/index"
                + "?role=TEACHER"
                + "&report_type=main_student"
                + "&mode="
                + H5ModeConfig.getMode()
                + "&client="
                + "phone"
                + "&from_where="
                + "android"
                + "&exam_id="
                + exam_id
                + "&exam_name="
                + CommonBiz.encode( exam_name )
                + "&test_type="
                + test_type
                + "&user_id="
                + user_id
                + "&course="
                + course;
        url = getAutoLogiUrl(CommonBiz.encode(url));
        LogUtil.d("UrlUtils", "getWebUrl_Unittest_Report url=" + url);
        return url;
    }

    /**
     * 获取报告web app 地址 .
     *
     * @return String
     */
    public static String getWebUrl_Ability_Report(String abilityIntegrate) {
        // Same layout as getWebUrl_Exam_Report, with abilityIntegrate appended raw after
        // client_version=3 and null adding nothing.
        String url = getWebHeadUrl()
                + "#!/report/common/index"
                + "?mode="
                + H5ModeConfig.getMode()
                + "&client="
                + "phone"
                + "&from_where="
                + "android"
                + "&client_version="
                + "3"
                + (abilityIntegrate == null ? "" : abilityIntegrate)
                ;
        url = getAutoLogiUrl(CommonBiz.encode(url));
        LogUtil.d("UrlUtils", "getWebUrl_Ability_Report url=" + url);
        return url;
    }

    /**
     * Web-App 知识图谱地址 .
     *
     * @return String
     */
    public static String getWebUrl_Knowledge_Map(String user_id, String course) {
        // No client_version parameter here; user_id and course go in unencoded until the whole url
        // is encoded.
        String url = getWebHeadUrl()
                + "#!/home/com.nd.android.slp.teacher/study/knowledge/index?mode="
                + H5ModeConfig.getMode()
                + "&client=phone&from_where=android&user_id="
                + user_id + "&course="
                + course;
        url = getAutoLogiUrl(CommonBiz.encode(url));
        LogUtil.d("UrlUtils", "getWebUrl_Knowledge_Map url=" + url);
        return url;
    }

    /**
     * Web-App 在线节次时间设置地址 .
     *
     * @return String
     */
    public static String getWebUrl_Online_TimeSetting() {
        // User id and course are read from CommonBiz and UserInfoCacheBiz at call time rather than
        // passed in.
        String url = getWebHeadUrl()
                + "#!/home/com.nd.android.slp.teacher/double/online?mode="
                + H5ModeConfig.getMode()
                + "&client=phone&from_where=android&user_id="
                + CommonBiz.getCurrentUid() + "&course="
                + UserInfoCacheBiz.instance().getCurCourse();
        url = getAutoLogiUrl(CommonBiz.encode(url));
        LogUtil.d("UrlUtils", "getWebUrl_Online_TimeSetting url=" + url);
        return url;
    }

    // Wraps the target url in an auto-login url signed with the current user's MAC token
    private static String getAutoLogiUrl(String fromway) {
        String apiUrl = getWebHeadUrl();
        if(apiUrl == null)
            apiUrl = getWebHost();
        else
            apiUrl = apiUrl.replace("http://", "").replace("https://", "").replaceAll("/", "");
        // The MAC always signs a GET of "/" on that host, whatever the target route is.
        String authUrl = MACUtils.getMACContent(apiUrl, "GET", "/");
        authUrl = CommonBiz.encode(authUrl);
        // %1$s and %2$s take fromway and the encoded header by position; the base url is part of
        // the format pattern, so a '%' in it would be read as a format specifier.
        String url = getWebHeadUrl() + "autologin?fromway=%1$s&auth=%2$s";
        return String.format(url, fromway, authUrl);
    }
}
