/*
 * Names the code-table dictionaries. Each constant holds the dictionary's text name, and toString
 * returns that name instead of the constant name. So EDU_PERIOD prints as "edu_period", while the
 * per-period course tables keep an upper-case suffix, as in "edu_period_course_P1". The constants'
 * comments say that P1, P2 and P3 are the primary, junior and senior course tables.
 */
package com.nd.sdp.slp.datastore;

/**
 * enum class for code table
 *
 */
public enum CodeTable {
    ROLE("role"),
    EDU_PERIOD("edu_period"),
    GRADE("grade"),
    COURSE("course"),
    TEMPLATE_CATEGORY("template_category"),
    TAG_TYPE("tag_type"),
    KNOWLEDGE_RELATION("knowledge_relation"),
    TERM_TYPE("term_type"),
    TEST_TYPE("test_type"),
    EXAM_STATUS("exam_status"),
    UNIT_EXAM_STATUS("unit_exam_status"),
    RESOURCE_STATUS("resource_status"),
    UTS_STATUS("uts_status"),
    MICRO_COURSE_STATUS("micro_course_status"),
    QOM_EXAM_TYPE("qom_exam_type"),
    PUBLISHING_COMPANY("publishing_company"),
    QOM_LEVEL("qom_level"),
    HOME_ENVIRONMENT_TYPE("home_environment_type"),
    PROFESSIONAL_TITLE("professional_title"),
    HONORARY_TITLE("honorary_title"),
    GUIDE_STATUS("guide_status"),
    RESOURCE_AUDIT_STATUS("resource_audit_status"),
    RESOURCE_AUDIT_OPINION("resource_audit_opinion"),
    PKGFILE_CATEGORY("pkgfile_category"),
    QOM_DOMAIN_CODE("qom_domain_code"),
    SUBSCRIBE_STATUS("subscribe_status"),
    /** 通过接口直接拉取情况-学段-学科代码表字典代码（起到去重的效果） */
    @Deprecated
    EDU_PERIOD_COURSE("edu_period_course"),
    /** 小学学段-学科代码表 */
    EDU_PERIOD_COURSE_P1("edu_period_course_P1"),
    /** 初中学段-学科代码表 */
    EDU_PERIOD_COURSE_P2("edu_period_course_P2"),
    /** 高中学段-学科代码表 */
    EDU_PERIOD_COURSE_P3("edu_period_course_P3"),
    /** 资源举报原因代码表 */
    RESOURCE_INFORM_REASON("resource_inform_reason"),
    /**录播课申请编码表 */
    LIVE_LESSON_APPLY_STATUS("live_lesson_apply_status");
    /**
     * Set once in the constructor and never changed.
     */
    private String mCodeName;

    CodeTable(String codeName) {
        mCodeName = codeName;
    }

    /**
     * name() still gives "EDU_PERIOD", and valueOf needs that constant name, so turning
     * "edu_period" back into a constant means searching values() and comparing toString.
     */
    @Override
    public String toString() {
        return mCodeName;
    }
}
