/*
 * Names dictionary types by lowercase snake_case strings, one public static final String per type,
 * each prefixed DT_. Being compile-time constants, they can be used in switch cases and are
 * inlined wherever they are referenced. A list of these values is the kind of input
 * SlpTeacherNetBiz.getDictTypeData accepts as codeTypes.
 */
package com.nd.slp.faq.teacher.constant;

/**
 * 词典类型常量
 */
public class DictTypeConstant {
    /**
     * 教育阶段
     */
    public static final String DT_EDU_PERIOD = "edu_period";
    /**
    * 年级
     * */
    public static final String DT_GRADE = "grade";
    /**
     * 学科
     */
    public static final String DT_COURSE = "course";
    /**
     * 习题水平
     */
    public static final String DT_QOM_LEVEL = "qom_level";
    /**
     * 习题类型
     */
    public static final String DT_QOM_EXAM_TYPE = "qom_exam_type";
    /**
     * 知识点关系
     */
    public static final String DT_KNOWLEDGE_RELATION = "knowledge_relation";
    /**
     * 资源状态
     */
    public static final String DT_RESOURCE_STATUS = "resource_status";
    /**
     * 家庭环境
     */
    public static final String DT_HOME_ENVIRONMENT_TYPE = "home_environment_type";
    /**
     * 职称
     */
    public static final String DT_PROFESSIONAL_TITLE = "professional_title";
    /**
     * 荣誉
     */
    public static final String DT_HONORARY_TITLE = "honorary_title";
    /**
     * 标签维度
     */
    public static final String DT_TAG_TYPE = "tag_type";
    /**
     * 教材出版社
     */
    public static final String DT_PUBLISHING_COMPANY = "publishing_company";
    /**
     * 用户角色类型
     */
    public static final String DT_ROLE = "role";
    /**
     * 用户认证类型
     */
    public static final String DT_UTS_STATUS = "uts_status";
    /**
     * 测评类型
     */
    public static final String DT_TEST_TYPE = "test_type";
    /**
     * 学期类型
     */
    public static final String DT_TERM_TYPE = "term_type";
    /**
     * 试卷模板分类
     */
    public static final String DT_TEMPLATE_CATEGORY = "template_category";
    /**
     * 微课状态
     */
    public static final String DT_MICRO_COURSE_STATUS = "micro_course_status";
    /**
     * 考试状态
     */
    public static final String DT_EXAM_STATUS = "exam_status";

    /**
     * The class holds only static constants, so an instance exposes nothing of use.
     */
    public DictTypeConstant() {
    }
}
