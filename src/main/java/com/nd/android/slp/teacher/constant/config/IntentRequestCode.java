/*
 * Request codes for screens opened for a result, 100 to 103 in sequence. A separate 9999 for the
 * essential-permission request keeps it apart from the screen results.
 */
package com.nd.android.slp.teacher.constant.config;

/**
 * 界面扭转标识码
 */
public class IntentRequestCode {

    //问题详情
    public static final int TO_QUESTION_DETAIL = 100;

    //提问
    public static final int TO_ASK_QUESTION = 101;

    //修改问题
    public static final int TO_MODIFY_QUESTION = 102;

    /**
     * 回答问题标识位
     */
    public static final int TO_ANSWER_QUESTION = 103;

    /**
     * 请求重要权限
     */
    public static final int REQUEST_ESSENTIAL_PERMISSION = 9999;

    public IntentRequestCode() {
    }
}
