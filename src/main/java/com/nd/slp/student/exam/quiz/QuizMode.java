/*
 * Lists the modes a question page can be in, from answering to review and analysis viewing, with a
 * null-safe answering-mode check.
 */
package com.nd.slp.student.exam.quiz;

/**
 * 定义题目上下文所处于的模式
 */
public enum QuizMode {
    /**
     * 作答模式
     */
    NORMAL_RESPONSE,

    /**
     * 老师审阅
     */
    REVIEW_RESPONSE,

    VIEW_ANALYSE,

    /**
     * 查看解析
     */
    VIEW_SUBMIT_ANALYSE;

    QuizMode() {
    }

    /**
     * False for null and for every mode other than NORMAL_RESPONSE.
     */
    public static boolean isNormalResponse(QuizMode item) {
        return item != null && ( item == NORMAL_RESPONSE);
    }

}
