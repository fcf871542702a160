/*
 * Names three paper marking states as plain constants without fields.
 */
package com.nd.slp.exam.teacher.constant;

public enum EPaperMarkType {
//    未批阅,已批阅,正在批阅中
    UNMARK,
    MARKED,
    MARKING;

    EPaperMarkType() {
    }
}
