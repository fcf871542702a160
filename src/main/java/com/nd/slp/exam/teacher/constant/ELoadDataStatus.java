/*
 * Names five stages of a data load, from init through success.
 */
package com.nd.slp.exam.teacher.constant;

public enum ELoadDataStatus {
    status_init,
    status_loading,
    status_failed,
    status_nodata,
    status_success;

    ELoadDataStatus() {
    }
}
