/*
 * Names four mark button kinds: START, CONTINUE, SUBMIT and OVER.
 */
package com.nd.slp.exam.teacher.constant;

public enum EPaperMarkBtnType {
    START,
    CONTINUE,
    SUBMIT,
    OVER;

    EPaperMarkBtnType() {
    }
}
