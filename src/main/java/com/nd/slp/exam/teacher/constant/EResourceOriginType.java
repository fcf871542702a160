/*
 * Names three resource origins, local, third and master, with no fields.
 */
package com.nd.slp.exam.teacher.constant;

public enum EResourceOriginType {
    local, third, master;

    EResourceOriginType() {
    }
}
