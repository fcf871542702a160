/*
 * Names two marking modes, fixed and random, with no extra data.
 */
package com.nd.slp.exam.teacher.constant;

public enum EMarkMode {
    fixed,
    random;

    EMarkMode() {
    }
}
