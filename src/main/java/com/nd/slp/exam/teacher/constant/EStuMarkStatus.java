/*
 * Names two student marking states, UNMARK and MARKED, and nothing in between.
 */
package com.nd.slp.exam.teacher.constant;

public enum EStuMarkStatus {
    UNMARK,
    MARKED;

    EStuMarkStatus() {
    }
}
