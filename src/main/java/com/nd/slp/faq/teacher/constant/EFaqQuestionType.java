/*
 * The constants are lowercase, so name() yields wait_answer and new_answer exactly as written.
 */
package com.nd.slp.faq.teacher.constant;

/**
 * 问答大厅问题类型（等待回答；已问已答）
 */
public enum EFaqQuestionType {
    wait_answer, new_answer;

    EFaqQuestionType() {
    }
}
