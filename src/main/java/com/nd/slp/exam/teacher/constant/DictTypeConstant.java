/*
 * Holds the string keys that name dictionary types, such as grade, course, role or exam status, as
 * public static final constants with no state or methods. Each value is its constant's name
 * without the DT_ prefix, in lower case. For example, DT_EDU_PERIOD is "edu_period". New entries
 * should keep this pattern.
 */
package com.nd.slp.exam.teacher.constant;

/**
 * Each field is a String constant set from a literal, so Java inlines its value into the code that
 * reads it. Changing a value means recompiling those callers too.
 */
public class DictTypeConstant {
    /**
     * 荣誉称号
     */
    public static final String DT_HONORARY_TITLE = "honorary_title";
    /**
     * 职务称号
     */
    public static final String DT_PROFESSIONAL_TITLE = "professional_title";
    /**
     * 资源状态
     */
    public static final String DT_RESOURCE_STATUS = "resource_status";
    /**
     * 知识点关系
     */
    public static final String DT_KNOWLEDGE_RELATION = "knowledge_relation";
    /**
     * 家庭环境类型
     */
    public static final String DT_HOME_ENVIRONMENT_TYPE = "home_environment_type";
    /**
     * 学段
     */
    public static final String DT_EDU_PERIOD = "edu_period";
    /**
     * 年级
     */
    public static final String DT_GRADE = "grade";
    /**
     * 诊断评测水平
     */
    public static final String DT_QOM_LEVEL = "qom_level";
    /**
     * 评测类型
     */
    public static final String DT_QOM_EXAM_TYPE = "qom_exam_type";
    /**
     * 专辑类型
     */
    public static final String DT_TAG_TYPE = "tag_type";
    /**
     * 课程体系
     */
    public static final String DT_TERM_TYPE = "term_type";
    /**
     * 考试状态
     */
    public static final String DT_EXAM_STATUS = "exam_status";
    /**
     * 布置状态
     */
    public static final String DT_UTS_STATUS = "uts_status";

    /**
     * 题集类型
     */
    public static final String DT_TEST_TYPE = "test_type";
    /**
     * 职务
     */
    public static final String DT_ROLE = "role";

    /**
     * 课程
     */
    public static final String DT_COURSE = "course";

    /**
     * 出版社
     */
    public static final String DT_PUBLISHING_COMPANY = "publishing_company";

    /**
     * 微课程状态
     */
    public static final String DT_MICRO_COURSE_STATUS = "micro_course_status";

    /**
     * 发布Portal试卷模板,试卷分类
     */
    public static final String DT_TEMPLATE_CATEGORY = "template_category";

    /**
     * The public constructor is empty, and every member is static, so an instance carries nothing.
     */
    public DictTypeConstant() {
    }
}
