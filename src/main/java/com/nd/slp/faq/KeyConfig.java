/*
 * Shared string keys for intent extras and bundles passed between FAQ screens, so the sender and
 * the receiver must use the same constant.
 */
package com.nd.slp.faq;

public class KeyConfig {

    public static final String KEY_USER_ID = "user_id"; // 可用于传递userId

    public static final String KEY_USER_NAME = "user_name";

    public static final String KEY_COURSE = "course";

    public static final String KEY_WORD = "word";

    /**
     * Its value differs from the private KEY_COURSE_CODE key inside FaqSelectTeacherActivity, so
     * the two keys can't replace each other.
     */
    public static final String KEY_COURSE_CODE = "course_code";

    public static final String KEY_COURSE_NAME = "course_name";

    public static final String KEY_STATUS = "status";

    public static final String KEY_EDU_PERIOD = "edu_period";

    public static final String KEY_QUESTION_ID = "question_id";

    public static final String KEY_QUESTION_DETAIL_INFO = "question_detail_info";

    public static final String KEY_QUESTION_OPERATE = "question_operate";

    public static final String KEY_QUESTION_OPERATE_TYPE = "question_operate_type";

    public static final String KEY_ASK_USER_ID = "ask_user_id";

    public static final String KEY_ANSWER_INFO = "answer_info";



    /**
     * These keys use their own names as values, unlike the lowercase keys above.
     */
    public static final String KEY_FAQ_QUESTION_TYPE = "KEY_FAQ_QUESTION_TYPE";

    public static final String KEY_FAQ_CENTER_STATUS_TYPE = "KEY_FAQ_CENTER_STATUS_TYPE";

    public static final String KEY_FAQ_CENTER_QUESTION_ID = "KEY_FAQ_CENTER_QUESTION_ID";

    public static final String KEY_FAQ_CENTER_ANSWER_NEW = "KEY_FAQ_CENTER_ANSWER_NEW";

    public static final String KEY_FAQ_CENTER_ANSWER_INFO = "KEY_FAQ_CENTER_ANSWER_INFO";

    public KeyConfig() {
    }
}
