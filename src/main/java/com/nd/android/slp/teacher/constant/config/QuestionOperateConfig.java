/*
 * Integer codes for an operation on a question. Codes 0 to 3 name real operations and -1 means
 * none, so zero stands for adding, not for no operation.
 */
package com.nd.android.slp.teacher.constant.config;

public class QuestionOperateConfig {
    /**
     * 添加
     */
    public static final int ADD    = 0;

    /**
     * 修改
     */
    public static final int MODIFY = 1;

    /**
     * 删除
     */
    public static final int DELETE = 2;

    /**
     * 回答
     */
    public static final int ANSWER = 3;

    /**
     * 无
     */
    public static final int NONE   = -1;

    public QuestionOperateConfig() {
    }
}
