/*
 * Request codes for startActivityForResult; each is distinct (100 to 105) so onActivityResult can
 * tell which screen returned.
 */
package com.nd.slp.faq;

/**
 * 描述：跳转请求码
 */
public class IntentRequestCode {

    /**
     * 跳转到问题详情
     */
    public static final int TO_QUESTION_DETAIL = 100;

    public static final int TO_ASK_QUESTION = 101;
    /**
     * 跳转到编辑问题
     */
    public static final int TO_MODIFY_QUESTION = 102;
    /**
     * 跳转到回答问题
     */
    public static final int TO_ANSWER_QUESTION = 103;
    /**
     * 跳转到选择问题可见范围
     */
    public static final int TO_SELECT_VISIBLE_RANGE = 104;

    //跳转到添加老师
    public static final int TO_INVITE_TEACHER = 105;

    public IntentRequestCode() {
    }
}
