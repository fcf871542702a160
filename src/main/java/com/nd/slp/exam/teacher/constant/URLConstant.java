/*
 * Collects relative REST paths and in-page web routes used by the teacher client, grouped by
 * feature. Paths begin with an API version segment such as v1 or v1.1, and segments like
 * ${exam_id} or ${paper_id} are placeholders for ids put into the path. Values beginning with
 * "#!/" are hash routes of a web page rather than REST paths, and URL_AUTO_LOGIN is a format
 * string. No host or scheme appears in any value.
 */
package com.nd.slp.exam.teacher.constant;

/**
 * URI 与 请求指令 (标识Post/Put/Get/Delete)相关的常量静态变量
 */
public class URLConstant {

    /******************************** 通用API ***********************************/

    //POST -- 获取文件上传目录
    public static final String URL_GET_UPLOAD_PATH = "v1/commonapi/get_upload_url";

    /******************************** 登录注册相关API ***********************************/

    //GET -- 获取用户的真实姓名以及头像
    public static final String URL_GET_REAL_NAMES = "v1/users/actions/get_realnames";

    //POST -- 心跳
    public static final String URL_POST_HEART_BEAT = "v1/commonapi/heartbeat";


    /******************************** 资源库API ***********************************/

    //POST -- 获取文档资源的文档预览的地址
    public static final String URL_GET_DOCUMENT_URL = "v1/resources/actions/get_document_url";

    //POST -- 获取视频资源的文档预览的地址
    public static final String URL_GET_VIDEO_URL = "v1/resources/actions/get_video_url";

    //POST -- 根据视频资源ID获取视频的文档预览的地址
    public static final String URL_GET_VIDEO = "v1/resources/actions/get_video";


    /******************************** 批阅API ***********************************/

    //获取批阅列表数据
    public static final String URL_GET_MARK_LIST = "v1.1/marks";

    //完成批阅
    public static final String URL_POST_COMPLETE_MARK = "v1/marks/actions/complete_mark";

    //完成班级批阅
    public static final String URL_POST_COMPLETE_BATCH_MARK = "v1/marks/actions/batch_complete_mark";

    //获取批阅统计结果 -- 考试考生ID、考试考生总分、统计结果、批阅状态、单科考试、考试开始时间、考试结束时间
    public static final String URL_GET_MARK_STAT = "v1.1/marks/actions/get_mark_stat";

    //考生考试的单个解答获取 新师生端
    public static final String URL_GET_SINGLE_MARK = "v1/marks/actions/get";

    //单个考试考生批阅评语 老师解答 批阅评语
    public static final String URL_PUT_MARK_COMMENT = "v1/exams/${exam_id}/sessions/${session_id}/questions/${question_id}/comment";

    //考生整张试卷获取 新师生端
    public static final String URL_GET_QUESTION_MARK_LIST = "v1.1/exams/${exam_id}/sessions/${session_id}/mark";

    //整卷批阅
    public static final String URL_PUT_MARK = "v1/exams/${exam_id}/mark";

    /******************************** 问答中心API ***********************************/

    //GET -- get_user_info 提问时候获取用户的信息
    public static final String URL_GET_USER_INFO = "v1/users/actions/get_user_info";

    //GET -- get_real_names 查询问答中心题目和答案时候，获取用户的姓名和头像
    public static final String URL_GET_USER_NAME = "v1/users/actions/get_realnames";


    /******************************** 方便图API ***********************************/
    //GET -- 版本 v2， 获取老师所教班级的迟到学生每日名单、请假学生清单以及总和
    public static final String URL_GET_CLASS_STUDENTS = "v1/schools/${school_id}/classes/${class_id}/students";
    /**
     * Favorites endpoints: query collected exam answers, delete in a batch, and the top and
     * cancel_top actions.
     */
    public static final String URL_FAVORITES_QUERY_EXAM_ANSWER = "v1/favorites/exam_answers";
    public static final String URL_FAVORITES_DELETE = "v1/favorites/actions/batch_delete";
    public static final String URL_FAVORITES_TOP = "v1/favorites/actions/top";
    public static final String URL_FAVORITES_TOP_CANCEL = "v1/favorites/actions/cancel_top";

    /**
     * 原生的在线准备页 -- 学情报告
     */
    public static final String URL_EXAM_REPORT = "#!/report/common/index"; //新学情报告接口
    /**
     * Positional format specifiers: %1$s takes the fromway value and %2$s the auth value, so
     * String.format with "x" and "y" gives "autologin?fromway=x&auth=y". The values are inserted
     * as given, without URL encoding.
     */
    public static final String URL_AUTO_LOGIN = "autologin?fromway=%1$s&auth=%2$s";   //本地的授权自登录借口
    /**
     * ${config_key} is replaced by the key of the configuration to fetch.
     */
    public static final String URL_GET_SYSTEM_CONFIG = "v1/configs/${config_key}";
    /**
     * URL_EXAM_REPORT, URL_ABILITY_REPORT and URL_UNITTEST_REPORT hold the same route, so all
     * three open the same common report page.
     */
    public static final String URL_ABILITY_REPORT = "#!/report/common/index"; //新学情报告接口
    public static final String URL_UNITTEST_REPORT = "#!/report/common/index"; //新学情报告接口
    /**
     * These two routes share the same home and package segments and differ only in the page after
     * them.
     */
    public static final String URL_ONLINE_TIMESETTING = "#!/home/com.nd.android.slp.teacher/double/online";
    public static final String URL_KNOWLEDGE_MAP = "#!/home/com.nd.android.slp.teacher/study/knowledge/index";
    /**
     * 查询各个类型图片文件路径
     */
    public static final String URL_GET_CODE_TYPE_DATA = "v1/commonapi/get_codes";


    /**********************学生进行实时测验(n_cache)******************/
    //POST -- 获取一场实时测试的详情 //m/exams/${exam_id}/sessions/${session_id}
    public static final String URL_GET_STUDENT_EXAM_INFO = "v1/m/exams/${exam_id}/sessions/${session_id}";

    /**
     * 老师端动态板块
     */
    //批量获取老师基本信息
    public static final String URL_POST_COMMONAPI_BATCH_GET = "v1/commonapi/batch_get";
    /**
     * 获取学生的统计信息
     */
    public static final String URL_GET_STUDENT_STATISTICS = "v1/students/${user_id}/actions/statistics";
    /**
     * 答案收藏
     */
    public static final String URL_ADD_ANSWER_COLLECTION = "v1/collections/actions/add_answer_collection";
    /**
     * The add, get and cancel answer-collection actions share the "v1/collections/actions/" prefix
     * and differ only in the action name; they are separate from the favorites endpoints above.
     */
    public static final String URL_GET_ANSWER_COLLECTION = "v1/collections/actions/get_answer_collection";
    public static final String URL_CANCEL_ANSWER_COLLECTION = "v1/collections/actions/cancel_answer_collection";

    /**
     * 知识图谱
     */
    //获取知识图谱单元测试列表
    public static final String URL_GET_KNOWLEDGE_RECOMMEND_UNIT_TEST = "v1/m/recommend_knowledge_unit_test";

    // 获取学生单元测试的列表
    public static final String URL_GET_STUDENT_UTS_LISTS = "v1.1/reports/uts_lists";

    /**
     * 学情报告
     */
    //老师端学情报告状态查询
    public static final String URL_GET_EXAM_REPORT_STATUS = "v1/marks/actions/get_report_status";

    //考试的报告查询::单元测试
    public static final String URL_GET_UNIT_TEST_REPORT = "v1/m/reports/exams/${exam_id}/unit_test_reports";

    //考试的报告查询::期中&期末考
    public static final String URL_GET_TERM_TEST_REPORT = "v1/m/reports/exams/${exam_id}/term_test_reports";

    //班级某场考试学生考试/批阅结果列表
    public static final String URL_GET_STUDENT_MARK = "v1/reports/exams/${exam_id}/class_student_exmas";

    //获取卷面信息
    public static final String URL_GET_PAPER_SUMMARY_INFO = "v1/papers/${paper_id}";
    //获取试题列表
    public static final String URL_GET_QUESTION_INFO = "v1/papers/${paper_id}/questions";

}
