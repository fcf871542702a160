/*
 * Builds quality exam web addresses by appending fixed hash-route templates to the base web
 * address from UrlManager. It also holds string constants for report types, no-course user types
 * and date filters. The answer and report templates keep numbered {n} placeholders that these
 * methods return unfilled. The personal report template instead has a %1$s path segment that
 * String.format fills here. Every template fixes mode=debug, client=phone and client_version=2.
 */
package com.nd.slp.student.qualityexam.config;

import android.content.Context;

import com.nd.sdp.slp.sdk.network.url.UrlManager;

/**
 * 常量
 */
public class Constant {

    /**
     * 报告类型
     */
    public interface ReportType {
        /**
         * Lowercase values that fit the %1$s path segment, so family would yield
         * #!/qomtest/student/family.
         */
        String mobile = "mobile";
        String family = "family";
    }

    //答题地址
    private static final String URL_QUALITY_EXAM = "#!/qomtest/student/answer" +
            "?mode=debug" +
            "&exam_status={0}" +
            "&exam_id={1}" +
            "&paper_id={2}" +
            "&session_id={3}" +
            "&is_collection={4}" +
            "&favorite_id={5}" +
            "&client=phone" +
            "&from_where=android" +
            "&client_version=2";
    //基本信息配置列表地址
    private static final String URL_QUALITY_USER_BASE_INFO = "#!/qomtest/student/baseinfo?mode=debug&client=phone&from_where=android&client_version=2";
    //个人定制化报告
    private static final String URL_QUALITY_PERSONAL_DATA_REPORT = "#!/qomtest/student/%1$s?mode=debug&client=phone&from_where=android&client_version=2";

    //报告地址
    private static final String QOM_REPORT_ADDRESS = "#!/report/student/main/index" +
            "?mode=debug" +
            "&client=phone" +
            "&test_type=QOMTEST" +
            "&user_id={0}" +
            "&exam_id={1}" +
            "&client_version=2";


    /**
     * 报告地址
     *
     * @param context context
     * @return 报告
     */
    public static String getReportAddress(Context context) {
        // Returned with {0} for the user id and {1} for the exam id still in place, left for the
        // caller to fill.
        return UrlManager.getBaseWeb() +
                QOM_REPORT_ADDRESS;
    }

    /**
     * Formats the personal report template, not the base info one, so a reportType of mobile
     * yields the base address plus #!/qomtest/student/mobile?mode=debug and so on.
     */
    public static String getUserBaseInfoUrl(Context context, String reportType) {
        return UrlManager.getBaseWeb() +
                String.format(URL_QUALITY_PERSONAL_DATA_REPORT, reportType);
    }

    /**
     * 答题地址
     *
     * @param context context
     * @return 答题地址
     */
    public static String getExamUrl(Context context) {
        // Placeholders {0} to {5} stay unfilled: exam status, exam id, paper id, session id,
        // collection flag and favorite id, in that order.
        return UrlManager.getBaseWeb() +
                URL_QUALITY_EXAM;
    }

    /**
     * 无课程用户类型
     */
    public static final class NO_COURSE_TYPE {
        // 老师
        public static final String TCHS = "TCHS";
        // 学生
        public static final String STUS = "STUS";
        // 无班级
        public static final String NONE = "NONE";
    }

    /**
     * 不同的筛选类型
     */
    public final static class DateFilterType {
        /**
         * 近 7 日筛选
         */
        public final static String TYPE_7DAYS = "TYPE_7DAYS";
        /**
         * 最近 30 日筛选
         */
        public final static String TYPE_30DAYS = "TYPE_30DAYS";
        /**
         * 最近 90 日筛选
         */
        public final static String TYPE_90DAYS = "TYPE_90DAYS";
        /**
         * 全部筛选
         */
        public final static String TYPE_ALL = "TYPE_ALL";
        /**
         * 自定义日期筛选
         */
        public final static String TYPE_CUSTOM = "TYPE_CUSTOM";
    }
}
