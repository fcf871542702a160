/*
 * Resolves the app's API host, web host and media path, either from PropertyDataBiz overrides or
 * from a switch on environment type and demo flag. It also caches the base API and web URLs from
 * UrlManager and builds hash-route page URLs for reports, the knowledge map and online time
 * setting. Each page builder appends mode, client and caller parameters to getWebHeadUrl(). It
 * then hands the encoded result to getAutoLogiUrl, which wraps it as the fromway of an autologin
 * URL signed with MAC content for the web host. release() clears the cached head URLs, so the next
 * getter call reads UrlManager again.
 */
package com.nd.slp.exam.teacher.utils;

import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.network.url.UrlManager;
import com.nd.slp.exam.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.biz.PropertyDataBiz;
import com.nd.slp.exam.teacher.constant.H5ModeConfig;

public class UrlUtils {
    // 线上api前缀
    private static final String URL_API_PRODUCT = "fepapi.edu.example";
    private static final String URL_WEB_PRODUCT = "fep-web.edu.example";
    /**
     * Each environment group pairs an api host with a web host; the -demo variants are picked
     * instead of the plain ones whenever PropertyDataBiz.isEnvDemo() returns true.
     */
    private static final String URL_API_PRODUCT_DEMO = "fepapi-demo.edu.example";
    private static final String URL_WEB_PRODUCT_DEMO = "fep-web-demo.edu.example";
    // 预发布系统前缀
    private static final String URL_API_PREPRODUCT = "fepapi.beta.example";
    private static final String URL_WEB_PREPRODUCT = "fep-web.beta.example";
    private static final String URL_API_PREPRODUCT_DEMO = "fepapi-demo.beta.example";
    private static final String URL_WEB_PREPRODUCT_DEMO = "fep-web-demo.beta.example";
    // 测试系统前缀
    private static final String URL_API_DEBUG = "fepapi.debug.example";
    private static final String URL_WEB_DEBUG = "fep-web.debug.example";
    private static final String URL_API_TEST_DEMO = "fepapi-demo.debug.example";
    private static final String URL_WEB_TEST_DEMO = "fep-web-demo.debug.example";
    // 开发系统前缀
    private static final String URL_API_DEV = "fepapi.dev.example";
    private static final String URL_WEB_DEV = "fep-web.dev.example";
    private static final String URL_API_DEV_DEMO = "fepapi-demo.dev.example";
    private static final String URL_WEB_DEV_DEMO = "fep-web-demo.dev.example";

    // 媒资路径
    private static final String URL_MEDIA_REF_PATH = "http://betacs.example/v0.1/static";
    /**
     * Only environment type 8 gets this path; every other type, unknown ones included, falls to
     * URL_MEDIA_REF_PATH in getMediaTagRefPath.
     */
    private static final String URL_MEDIA_REF_PATH_PRODUCT = "http://cdncs.example/v0.1/static";

    // 协议
    private static final String URL_PROTOCAL = "http://";

    /**
     * Lazily filled copies of UrlManager's base API and web URLs, kept until release() sets them
     * back to null.
     */
    private static String mApiHeadUrl = null;
    private static String mWebHeadUrl = null;

    public static String getApiHeadUrl() {
        // An empty or null result is not treated as cached, so every call asks UrlManager again
        // until it returns a non-empty value.
        if (!EmptyUtil.isEmpty(mApiHeadUrl)) {
            return mApiHeadUrl;
        }
        mApiHeadUrl = UrlManager.getBaseApi();
        return mApiHeadUrl;
    }

    public static String getWebHeadUrl() {
        if (!EmptyUtil.isEmpty(mWebHeadUrl)) {
            return mWebHeadUrl;
        }
        mWebHeadUrl = UrlManager.getBaseWeb();
        return mWebHeadUrl;
    }

    /**
     * After this, getApiHeadUrl and getWebHeadUrl fetch fresh values from UrlManager on their next
     * call.
     */
    public static void release() {
        mApiHeadUrl = null;
        mWebHeadUrl = null;
    }

    /**
     * A non-empty api host from PropertyDataBiz wins outright. Otherwise the env type and demo
     * flag pick a constant: type 2 with demo on gives URL_API_TEST_DEMO, type 2 with demo off
     * gives URL_API_DEBUG. Any type other than 8, 1, 2 or 5 falls back to the same pair as 8.
     */
    private static String getApiHost() {
        if (!EmptyUtil.isEmpty(PropertyDataBiz.instance().getApiHost())) {
            return PropertyDataBiz.instance().getApiHost();
        }
        boolean isDemo = PropertyDataBiz.instance().isEnvDemo();
        String url;
        switch (PropertyDataBiz.instance().getEnvType()) {
            case 8:
                if (isDemo)
                    url = URL_API_PRODUCT_DEMO;
                else
                    url = URL_API_PRODUCT;
                break;
            case 1:
                if (isDemo)
                    url = URL_API_DEV_DEMO;
                else
                    url = URL_API_DEV;
                break;
            case 2:
                if (isDemo)
                    url = URL_API_TEST_DEMO;
                else
                    url = URL_API_DEBUG;

                break;
            case 5:
                if (isDemo)
                    url = URL_API_PREPRODUCT_DEMO;
                else
                    url = URL_API_PREPRODUCT;
                break;
            default:
                if (isDemo)
                    url = URL_API_PRODUCT_DEMO;
                else
                    url = URL_API_PRODUCT;
                break;
        }
        return url;
    }

    /**
     * Same selection as getApiHost, but over the web host constants. getAutoLogiUrl calls it only
     * when getWebHeadUrl() returns null.
     */
    public static String getWebHost() {
        if (!EmptyUtil.isEmpty(PropertyDataBiz.instance().getWebHost())) {
            return PropertyDataBiz.instance().getWebHost();
        }
        boolean isDemo = PropertyDataBiz.instance().isEnvDemo();
        String url;
        switch (PropertyDataBiz.instance().getEnvType()) {
            case 8:
                if (isDemo)
                    url = URL_WEB_PRODUCT_DEMO;
                else
                    url = URL_WEB_PRODUCT;
                break;
            case 1:
                if (isDemo)
                    url = URL_WEB_DEV_DEMO;
                else
                    url = URL_WEB_DEV;
                break;
            case 2:
                if (isDemo)
                    url = URL_WEB_TEST_DEMO;
                else
                    url = URL_WEB_DEBUG;
                break;
            case 5:
                if (isDemo)
                    url = URL_WEB_PREPRODUCT_DEMO;
                else
                    url = URL_WEB_PREPRODUCT;
                break;
            default:
                if (isDemo)
                    url = URL_WEB_PRODUCT_DEMO;
                else
                    url = URL_WEB_PRODUCT;
                break;
        }
        return url;
    }

    /**
     * A non-empty override from PropertyDataBiz is returned first; otherwise the result depends
     * only on the env type, not on the demo flag.
     */
    public static String getMediaTagRefPath() {
        if (!EmptyUtil.isEmpty(PropertyDataBiz.instance().getMediaRefPath())) {
            return PropertyDataBiz.instance().getMediaRefPath();
        }
        String url;

        switch (PropertyDataBiz.instance().getEnvType()) {
            case 8:
                url = URL_MEDIA_REF_PATH_PRODUCT;
                break;
            // 其他系统都是走的测试媒资
            default:
                url = URL_MEDIA_REF_PATH;
                break;
        }
        return url;
    }

    // web url
    // 报告地址
    public static String getWebUrl_Exam_Report(String additionParams) {
        // Before wrapping, the text is head +
        // "#!/report/common/index?mode=<mode>&client=phone&from_where=android&client_version=3" +
        // additionParams. Extra parameters are appended raw, so callers must begin them with "&",
        // as in "&exam_id=7"; null adds nothing.
        StringBuilder stringBuilder = new StringBuilder();

        String url = stringBuilder.append(UrlUtils.getWebHeadUrl())
                .append("#!/report/common/index")
                .append("?mode=")
                .append(H5ModeConfig.getMode())
                .append("&client=")
                .append("phone")
                .append("&from_where=")
                .append("android")
                .append("&client_version=3")
                .append(additionParams == null ? "" : additionParams)
                .toString();

        // The whole page URL, after CommonBiz.encode, becomes the fromway value of the autologin
        // URL.
        url = getAutoLogiUrl(CommonBiz.encode(url));
        LogUtil.d("UrlUtils", "getWebUrl_Exam_Report");
        return url;
    }

    public static String getWebUrl_Unittest_Report(String exam_id, String exam_name,
                                            String test_type, String user_id, String course) {
        // exam_name goes through CommonBiz.encode here and then again with the full URL below;
        // exam_id, test_type, user_id and course are appended exactly as given.
        String url = UrlUtils.getWebHeadUrl()
                + "#!/report/common/index?role=TEACHER&report_type=main_student&mode=" + H5ModeConfig.getMode()
                + "&client=phone&from_where=android&exam_id=" + exam_id
                + "&exam_name=" + CommonBiz.encode(exam_name)
                + "&test_type=" + test_type
                + "&user_id=" + user_id
                + "&course=" + course;

        url = getAutoLogiUrl(CommonBiz.encode(url));
        LogUtil.d("UrlUtils", "getWebUrl_Unittest_Report");
        return url;
    }

    // 能力报告地址
    public static String getWebUrl_Ability_Report(String additionParams) {
        // Builds the same text as getWebUrl_Exam_Report for the same additionParams; only the log
        // tag differs.
        StringBuilder stringBuilder = new StringBuilder();

        String url = stringBuilder.append(UrlUtils.getWebHeadUrl())
                .append("#!/report/common/index")
                .append("?mode=")
                .append(H5ModeConfig.getMode())
                .append("&client=")
                .append("phone")
                .append("&from_where=")
                .append("android")
                .append("&client_version=3")
                .append(additionParams == null ? "" : additionParams)
                .toString();

        url = getAutoLogiUrl(CommonBiz.encode(url));
        LogUtil.d("UrlUtils", "getWebUrl_Ability_Report");
        return url;
    }

    // 学情抵达知识点地图
    public static String getWebUrl_Knowledge_Map(String user_id, String course) {
        // Routes to the knowledge-map hash path for the given user and course, then is wrapped by
        // getAutoLogiUrl like the other page URLs.
        String url = UrlUtils.getWebHeadUrl()
                + "#!/home/com.nd.android.slp.teacher/study/knowledge/index?mode=" + H5ModeConfig.getMode()
                + "&client=phone&from_where=android&user_id=" + user_id
                + "&course=" + course;

        url = getAutoLogiUrl(CommonBiz.encode(url));
        LogUtil.d("UrlUtils", "getWebUrl_Knowledge_Map");
        return url;
    }

    // 双师在线 时间设置
    public static String getWebUrl_Online_TimeSetting() {
        // User id and course are read from CommonBiz.getCurrentUid() and UserInfoCacheBiz's
        // current course rather than passed in, so they reflect whatever those hold at call time.
        String url = UrlUtils.getWebHeadUrl()
                + "#!/home/com.nd.android.slp.teacher/double/online?mode=" + H5ModeConfig.getMode()
                + "&client=phone&from_where=android&user_id=" + CommonBiz.getCurrentUid()
                + "&course=" + UserInfoCacheBiz.instance().getCurCourse();

        url = getAutoLogiUrl(CommonBiz.encode(url));
        LogUtil.d("UrlUtils", "getWebUrl_Online_TimeSetting");
        return url;
    }

    // 获取自动登录的网址
    private static String getAutoLogiUrl(String fromway) {
        String webUrl = getWebHeadUrl();
        if (webUrl == null) {
            webUrl = getWebHost();
        } else {
            webUrl = webUrl.replace("http://", "");
            webUrl = webUrl.replace("https://", "");
            webUrl = webUrl.replaceAll("/", "");
        }

        // MAC content is computed for a GET of "/" on that host and encoded before it goes into
        // the auth parameter.
        String macContent = MACUtils.getMACContent(webUrl, "GET", "/");
        macContent = CommonBiz.encode(macContent);

        // fromway and auth fill %1$s and %2$s as format arguments, so any percent signs inside
        // them are not read as format codes. The head URL, however, is part of the format string
        // itself.
        String url = getWebHeadUrl() + "autologin?fromway=%1$s&auth=%2$s";
        return String.format(url, fromway, macContent);
    }
}
