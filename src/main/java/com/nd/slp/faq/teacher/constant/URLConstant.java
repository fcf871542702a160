/*
 * Relative REST paths for the teacher question-and-answer features; every path starts with v1/ and
 * has no host. Segments written as ${question_id}, ${answer_id} or ${master_info_id} are
 * placeholders for the matching id. For example, v1/faqcenter/questions/${question_id} becomes
 * v1/faqcenter/questions/q1 for question q1. Support and oppose each have two paths, one under
 * faqcenter and one under partner, and the edit path needs both the question id and the answer id
 * filled in.
 */
package com.nd.slp.faq.teacher.constant;

public class URLConstant {
    /**
     * 获取问答大厅学生问题
     */
    public static final String URL_GET_FAQ_CENTER_QUESTION = "v1/faqcenter/teachers/questions";

    /**
     * 获取区域过滤
     */
    public static final String URL_GET_DISTRICT_LIST = "v1/districts";

    /**
     * 获取 已回答
     */
    public static final String URL_GET_FAQ_MY_ANSWERS = "v1/faqcenter/my_answers";

    /**
     * 教师，已回答问题数量
     */
    public static final String URL_GET_FAQ_MY_ANSWERS_COUNT = "v1/faqcenter/questions/actions/statistics";

    /**
     * 教师，获取问答详情
     */
    public static final String URL_GET_FAQ_CENTER_QUESTION_DETAIL = "v1/faqcenter/questions/${question_id}";

    /**
     * 教师，答案点赞
     */
    public static final String URL_POST_FAQ_CENTER_ACTION_SUPPORT = "v1/faqcenter/answers/${answer_id}/actions/support";

    /**
     * 教师，答案反对
     */
    public static final String URL_POST_FAQ_CENTER_ACTION_OPPOSE = "v1/faqcenter/answers/${answer_id}/actions/oppose";

    /**
     * 答案反对
     */
    public static final String URL_ANSWER_OPPOSE = "v1/partner/answers/${answer_id}/actions/oppose";

    /**
     * 教师，答案顶/踩
     */
    public static final String URL_POST_FAQ_CENTER_ACTION_VOTE = "v1/faqcenter/answers/${answer_id}/actions/vote";

    /**
     * 答案支持
     */
    public static final String URL_ANSWER_SUPPORT = "v1/partner/answers/${answer_id}/actions/support";

    /**
     * 通用方法获取，字典类型数据
     */
    public static final String URL_GET_CODE_TYPE_DATA = "v1/commonapi/get_codes";

    /**
     * 根据master_id获取阶段分析问题点
     */
    public static final String URL_GET_FAQ_PERIOD_QUESTION_POINT = "v1/master_info/${master_info_id}/period_question_point";

    /**
     * 获取用户信息
     */
    public static final String URL_GET_USER_INFO = "v1/users/actions/get_user_info";

    /**
     * 获取faq问题列表
     */
    public static final String URL_GET_FAQ_QUESTIONS = "v1/faq/questions";

    /**
     * 教师-提交回答
     */
    public static final String URL_POST_FAQ_CENTER_POST_ANSWER= "v1/faqcenter/questions/${question_id}/answer_tag";

    /**
     * 上传路径
     */
    public static final String URL_GET_UPLOAD_PATH= "v1/commonapi/get_upload_url";

    /**
     * 编辑回答
     */
    public static final String URL_PUT_FAQ_CENTER_EDIT_ANSWER = "v1/faqcenter/questions/${question_id}/answers/${answer_id}";

    /**
     * faq批量回答
     */
    public static final String URL_POST_FAQ_BATCH_ANSWER = "v1/faq/actions/batch_answer";

    /**
     * The class holds only static constants, so an instance has nothing to offer.
     */
    public URLConstant() {
    }
}
