/*
 * Collects the server paths and page routes that the teacher app requests, as string constants.
 * Most are relative REST paths under a v1 or v1.1 prefix; entries starting with #! are hash routes
 * into a web page rather than API paths. Two placeholder styles appear: URL_AUTO_LOGIN uses %1$s
 * and %2$s, which String.format fills by position, while many others embed ${name} tokens that
 * must be replaced by name before the path is sent. Every value is a string literal, so the
 * compiler copies it into each class that reads it, and changing one requires those classes to be
 * recompiled.
 */
package com.nd.android.slp.teacher.constant;

public class URLConstant {

    /**
     * No-argument constructor; every member is static, so nothing depends on an instance.
     */
    public URLConstant() {
    }

    /**
     * 自动登录
     */
    public static final String URL_AUTO_LOGIN = "autologin?fromway=%1$s&auth=%2$s";

    /**
     * 添加答案收藏
     */
    public static final String URL_ADD_ANSWER_COLLECTION = "v1/collections/actions/add_answer_collection";

    /**
     * 取消答案收藏
     */
    public static final String URL_CANCEL_ANSWER_COLLECTION = "v1/collections/actions/cancel_answer_collection";

    /**
     * 获取答案收藏
     */
    public static final String URL_GET_ANSWER_COLLECTION = "v1/collections/actions/get_answer_collection";

    /**
     * 批量删除收藏
     */
    public static final String URL_FAVORITES_DELETE = "v1/favorites/actions/batch_delete";

    /**
     * 查询收藏的考试答案
     */
    public static final String URL_FAVORITES_QUERY_EXAM_ANSWER = "v1/favorites/exam_answers";

    /**
     * 收藏置顶
     */
    public static final String URL_FAVORITES_TOP = "v1/favorites/actions/top";

    /**
     * 取消收藏置顶
     */
    public static final String URL_FAVORITES_TOP_CANCEL = "v1/favorites/actions/cancel_top";
    /**
     * 获取微课程问题
     */
    public static final String URL_GET_MICROCOURSE_QUESTION = "v1/micro_courses/questions/${question_id}";
    /*********************************************************
     * 其他相关
     * *******************************************************
     */

    /**
     * 获取系统配置项,获取双师接入开关位 配置Key:showdouble
     */
    public static final String URL_GET_SYSTEM_CONFIG = "v1/configs/${config_key}";
    /**
     * Holds the same path as URL_GET_USER_NAME below, so a change to that server path must be made
     * in both constants.
     */
    public static final String URL_GET_REAL_NAMES = "v1/users/actions/get_realnames";

    /**
     * 通用API相关
     */
    /***
     . 通用获取接口
     */
    public static final String URL_POST_COMMONAPI_BATCH_GET = "v1/commonapi/batch_get";

    /**
     * 获取单个区域信息接口
     */
    public static final String URL_GET_SINGLE_AREA_INFO = "v1/districts/${district_code}";
    /**
     * 查询用户真实姓名
     */
    public static final String URL_GET_USER_NAME = "v1/users/actions/get_realnames";
    /**
     * 获取学习任务列表
     */
    public static final String URL_GET_LEARNING_TASKS = "v1/learning_tasks";

    /**
     * 获取标记登记成绩列表
     */
    public static final String URL_GET_MARK_LIST = "v1/marks";
    /**
     * 获取考试报告状态
     */
    public static final String URL_GET_EXAM_REPORT_STATUS = "v1/marks/actions/get_report_status";
    /**
     * 完成阅卷
     */
    public static final String URL_POST_COMPLETE_MARK = "v1/marks/actions/complete_mark";

    /**
     * The ${exam_id} token must be replaced with a concrete exam id; left as is, the literal token
     * would be sent as part of the path.
     */
    public static final String URL_GET_STUDENT_MARK = "v1/reports/exams/${exam_id}/class_student_exmas";
    /**
     * Carries no placeholder, so any selection of which mark to fetch has to travel outside the
     * path.
     */
    public static final String URL_GET_SINGLE_MARK = "v1/marks/actions/get";
    /**
     * Batch form of URL_POST_COMPLETE_MARK; both share the v1/marks/actions prefix and differ only
     * in the last segment.
     */
    public static final String URL_POST_COMPLETE_BATCH_MARK = "v1/marks/actions/batch_complete_mark";
    /**
     * Exam-scoped path under v1/exams rather than v1/marks, unlike the mark actions above it.
     */
    public static final String URL_PUT_MARK = "v1/exams/${exam_id}/mark";

    /*********************************************************
     * 微课程
     * *******************************************************
     */
    public static final String URL_GET_TEACHER_MICRO_COURSES = "v1/micro_courses";
    /**
     * Lists micro courses for one master info, where URL_GET_TEACHER_MICRO_COURSES above takes no
     * path variable.
     */
    public static final String URL_GET_TEACHER_MICRO_COURSES2 = "v1/master_infos/${master_info_id}/micro_courses";
    /**
     * Token spelling differs between these templates: this one uses micro_course_id and the next
     * uses micro_courses_id, so substitution by name must use the exact spelling in each string.
     */
    public static final String URL_GET_MICRO_COURSE = "v1/micro_courses/${micro_course_id}";
    public static final String URL_GET_MICRO_COURSE_QUESTIONS = "v1/micro_courses/${micro_courses_id}/questions";
    /**
     * Extends the question path of URL_GET_MICROCOURSE_QUESTION with /answers and uses the same
     * ${question_id} token.
     */
    public static final String URL_GET_MICRO_COURSE_QUESTION_ANSWERS = "v1/micro_courses/questions/${question_id}/answers";
    /**
     * The action name itself is a path variable, so this one constant serves every batch operation
     * the server accepts under this prefix.
     */
    public static final String URL_POST_MICRO_COURSE_BATCH_ACTION = "v1/micro_courses/actions/batch/${action}";

    /**
     * 重点知识掌握（掌握率、未掌握学生清单）
     */
    public static final String URL_GET_COURSE_UTS_RATES = "v1/m/uts_rates/${course}";


    /*********************************************************
     * 答疑中心
     * *******************************************************
     */
    public static final String URL_GET_FAQ_QUESTIONS = "v1/faq/questions";
    /**
     * Batch answer action for the FAQ area; like the other entries in this group, it has no
     * placeholder.
     */
    public static final String URL_POST_FAQ_BATCH_ANSWER = "v1/faq/actions/batch_answer";
    /**
     * Training records sit under the same v1/faq prefix as the questions and batch answer paths.
     */
    public static final String URL_GET_TRAINING_RECORDS = "v1/faq/training_records";


    /*********************************************************
     * 教育局资源中心
     * *******************************************************
     */
    public static final String URL_GET_BANNERS = "v1/banners";

    /**
     * 获取重点知识统计数据
     */
    public static final String URL_GET_KNOWLEDGE_QUOTA_DATAS = "v1/m/actions/knowledge_test_quota_datas";

    /**
     * 获取推荐重点知识试题
     */
    public static final String URL_GET_KNOWLEDGE_RECOMMEND_UNIT_TEST = "v1/m/recommend_knowledge_unit_test";

    /**
     * 获取指标数据
     */
    public static final String URL_GET_UNIT_TEST_QUOTA_DATAS = "v1/m/actions/get_unit_test_quota_datas";

    /**
     * 累计获取成绩数据
     */
    public static final String URL_GET_PERFORMANCE = "v1/master_info/actions/performance";

    /**
     * 获取双师基础奖励分
     */
    public static final String URL_GET_DOUBLETEACHER_PERFORMANCE = "v1/master_info/actions/base_bonus_point";

    /**
     * 查询学生考试记录
     */
    public static final String URL_GET_STUDENT_UTS_LISTS = "v1.1/reports/uts_lists";

    /**
     * 查询老师的班级列表
     */
    public static final String URL_GET_SCHOOL_CLASSES = "v1/school_classes";

    /**
     * 查询老师的班级列表
     */
    public static final String URL_GET_TEACHER_CLASS = "v1/schools/${school_id}/classes/actions/my_classes";

    /**
     * 知识地图url
     */
    public static final String URL_KNOWLEDGE_MAP = "#!/home/com.nd.android.slp.teacher/study/knowledge/index";
    /**
     * 发表答案反对
     */
    public static final String URL_ANSWER_OPPOSE = "v1/partner/answers/${answer_id}/actions/oppose";
    /**
     * 发表答案同意
     */
    public static final String URL_ANSWER_SUPPORT = "v1/partner/answers/${answer_id}/actions/support";
    /**
     * 修改消息状态
     */
    public static final String URL_PUT_READ_MESSAGE = "v1/messages/${message_id}/actions/read";
    /**
     * 我的学生
     */
    public static final String URL_GET_STUDENT_STATISTICS = "v1/students/${user_id}/actions/statistics";
    /*********************************************************
     * 单元检测
     * *******************************************************
     */
    public static final String URL_POST_URG = "v1/precision_teaching/exams/${exam_id}/actions/urging";

    /**
     * Shares the exam-scoped prefix of URL_POST_URG and differs only in the final segment,
     * last_urged_date instead of urging.
     */
    public static final String URL_GET_URG = "v1/precision_teaching/exams/${exam_id}/actions/last_urged_date";

    /**
     * Same pair of actions as the exam-based urging paths, but keyed by ${coreconcept_id} under
     * coreconcepts instead of by exam.
     */
    public static final String URL_POST_URG_BY_KNOWLEDGE = "v1/precision_teaching/coreconcepts/${coreconcept_id}/actions/urging";

    /**
     * Read counterpart of URL_POST_URG_BY_KNOWLEDGE, ending in last_urged_date.
     */
    public static final String URL_GET_URG_BY_KNOWLEDGE = "v1/precision_teaching/coreconcepts/${coreconcept_id}/actions/last_urged_date";

    /***
     * 汇总报告
     */
    public static final String URL_UNITTEST_REPORT = "#!/report/common/index";
    /**
     * Uses the v1/m prefix shared with the unit test report and recommendation paths in this
     * group.
     */
    public static final String URL_GET_STUDENT_UNIT_TESTS = "v1/m/actions/query_unit_tests";
    /**
     * This template and the next differ only in unit_test_reports versus term_test_reports; both
     * take ${exam_id}.
     */
    public static final String URL_GET_UNIT_TEST_REPORT = "v1/m/reports/exams/${exam_id}/unit_test_reports";
    public static final String URL_GET_TERM_TEST_REPORT = "v1/m/reports/exams/${exam_id}/term_test_reports";
    /***
     * 推荐试题
     */
    public static final String URL_GET_RECOMMEND_RESOURCES = "v1/m/recommend_resources";

    /**
     * 组合推荐试题
     */
    public static final String URL_GET_COMBINE_RECOMMEND_RESOURCES = "v1/m/actions/combine_recommend_resources";
    /**
     * 其他推荐试题
     */
    public static final String URL_GET_OTHER_RECOMMEND_RESOURCES = "v1/m/actions/other_recommend_resources";


    /**
     * 上传
     */
    public static final String URL_GET_UPLOAD_PATH = "v1/commonapi/get_upload_url";

    /**
     * 码表数据
     */
    public static final String URL_GET_CODE_TYPE_DATA = "v1/commonapi/get_codes";

    /*********************************************************
     * 老师产品化双师模块=============
     * *******************************************************
     */
    /**
     * 试卷概要信息
     */
    public static final String URL_GET_PAPER_SUMMARY_INFO = "v1/papers/${paper_id}";
    /**
     * 试卷Question绑定的知识点和misconception编号接口
     */
    public static final String URL_GET_QUESTION_INFO = "v1/papers/${paper_id}/questions";
    /**
     * 老师发表回复
     */
    public static final String URL_POST_FAQ_CENTER_POST_ANSWER = "v1/faqcenter/questions/${question_id}/answer";
    /**
     * 支持答案
     */
    public static final String URL_POST_FAQ_CENTER_ACTION_SUPPORT = "v1/faqcenter/answers/${answer_id}/actions/support";
    /**
     * 反对答案
     */
    public static final String URL_POST_FAQ_CENTER_ACTION_OPPOSE = "v1/faqcenter/answers/${answer_id}/actions/oppose";
    /**
     * 提交评分
     */
    public static final String URL_POST_FAQ_CENTER_ACTION_VOTE = "v1/faqcenter/answers/${answer_id}/actions/vote";
    /**
     * 学生问题列表
     */
    public static final String URL_GET_FAQ_CENTER_QUESTION = "v1/faqcenter/teachers/questions";

    /**
     * 学生已回复的问题列表（根据创建者id）
     */
    public static final String URL_GET_FAQ_MY_ANSWERS = "v1/faqcenter/my_answers";
    /**
     * 学生已回复问题数、未回复问题数
     */
    public static final String URL_GET_FAQ_MY_ANSWERS_COUNT = "v1/faqcenter/questions/actions/statistics";

    /**
     * 查询问题详情
     */
    public static final String URL_GET_FAQ_CENTER_QUESTION_DETAIL = "v1/faqcenter/questions/${question_id}";

    /**
     * 我的司令部排名
     */
    public static final String URL_GET_BEST_MASTER_RANK = "v1/master_infos/best_rank";
    /**
     * master_info查询能力分析接口
     */
    public static final String URL_GET_STUDENT_EXAM_INFO = "v1/m/exams/${exam_id}/sessions/${session_id}";

    /**
     * 查询学生的能力分析报告链接
     */
    public static final String URL_ABILITY_REPORT = "#!/report/common/index";
    /**
     * 阅卷统计
     */
    public static final String URL_GET_MARK_STAT = "v1.1/marks/actions/get_mark_stat";

    /**
     * 查看作业列表接口、作业详情接口
     */
    public static final String URL_GET_CREATIVEWORKS = "v1/creativeworks";

    /**
     * 获取作业信息接口、删除作业
     */
    public static final String URL_CREATIVEWORK = "v1/creativeworks/${creativework_id}";

    /**
     * 重发作业接口
     */
    public static final String URL_ASSIGN_CREATIVEWORK = "v1/creativeworks/${creativework_id}/actions/assign";

    /**
     * 作业讲评数据接口
     */
    public static final String URL_GET_CREATIVEWORK_MARK = "v1/creativeworks/${creativework_id}/marks";

    /**
     * 作业完成报告接口(手机上布置的作业)
     */
    public static final String URL_CREATIVEWORK_USER_MARK = "v1/creativeworks/${creativework_id}/marks/${user_id}";

    /**
     * 能力分析报告
     */
    public static final String URL_EXAM_REPORT = "#!/report/common/index";

    /**
     * 获取文档连接
     */
    public static final String URL_GET_DOCUMENT_URL = "v1/resources/actions/get_document_url";
    /**
     * 获取资源
     */
    public static final String URL_GET_RESOURCE = "v1/resources/${resource_id}";

    /**
     * 获取视频、课纲完整动态视频
     */
    public static final String URL_GET_VIDEO = "v1/resources/actions/get_video";

    /**
     * Differs from URL_GET_VIDEO above only by the _url suffix, so the two near-identical names
     * must not be swapped.
     */
    public static final String URL_GET_VIDEO_URL = "v1/resources/actions/get_video_url";

    /**
     * 查询订阅时间限制接口
     */
    public static final String URL_GET_SUBSCRIBE_TIME_LIMIT = "v1/master_infos/subscribe_time_limit";

    /**
     * 获取老师的工作日信息接口
     */
    public static final String URL_GET_SUBSCRIBE_WORKDAY = "v1/master_infos/subscribe_workday";

    /**
     * 在线答疑(假期分配)设置页面
     */
    public static final String URL_ONLINE_TIMESETTING = "#!/home/com.nd.android.slp.teacher/double/online";

    /**
     * 查询老师分配时间（周一至周五等信息）
     */
    public static final String URL_GET_SUBSCRIBE_RANGE = "v1/master_infos/actions/get_subscribe_range";

    /**
     * 设置老师在线答疑分配时间
     */
    public static final String URL_PUT_SUBSCRIBE_RANGE = "v1/master_infos/actions/set_subscribe_range";

    /**
     * 查询老师分配时间信息
     */
    public static final String URL_GET_SUBSCRIBE_RANGE_HISTORY = "v1/master_infos/actions/subscribe_range_history";

    /**
     * 教师点评栏————逐分
     */
    public static final String URL_PUT_MARK_COMMENT = "v1/exams/${exam_id}/sessions/${session_id}/questions/${question_id}/comment";
    /**
     * 教师取消预约接口 post_cancel_stu_subscribe
     */
    public static final String URL_POST_CANCEL_STU_SUBSCRIBE = "v1/master_infos/actions/subscribe_cancel";

    /**
     * 获取调查问卷的接口
     */
    public static final String URL_GET_QUESTION_URL = "v1/questionnaires/url";
    /**
     * 教师社交模块——获取评论列表
     */
    public static final String URL_GET_SOCIAL_COMMENT_LIST = "comments/list/toobj/${biz_type}/${object_id}";

    /***
     * 试题分析
     */
    public static final String URL_GET_QUESTION_MARK_LIST = "v1.1/exams/${exam_id}/sessions/${session_id}/mark";

    /**
     * 获取错误集中知识
     */
    public static final String URL_GET_REPORT_WEAK_KNOWLEDGES = "v1.1/reports/weak_knowledges";

    /**
     * 老师信息
     */
    public static final String URL_MASTER_INFO = "v1/master_info";


}
