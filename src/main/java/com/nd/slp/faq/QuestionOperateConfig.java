/*
 * Integer codes for operations on a question, with NONE as -1 below the real operations 0 to 3.
 */
package com.nd.slp.faq;

/**
 * 描述：问题操作配置
 */
public class QuestionOperateConfig {

    public static final int NONE = -1;

    public static final int ADD = 0;

    public static final int MODIFY = 1;

    public static final int DELETE = 2;

    public static final int ANSWER = 3;

    public QuestionOperateConfig() {
    }
}
