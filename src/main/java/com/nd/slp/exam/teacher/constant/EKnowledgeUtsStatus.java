package com.nd.slp.exam.teacher.constant;

/**
 * Lowercase names are exactly what name() and valueOf use.
 */
public enum EKnowledgeUtsStatus {

//    	not_up:未上传布置  up:已上传布置 excellence:优秀 good:良好 outstanding:出类拔萃 unknown:未知状态
    not_up, up, excellence, good, outstanding, unknown;

    EKnowledgeUtsStatus() {
    }
}
