/*
 * Holds question marking states as capitalized strings; Submit and Marked equal ExamStatusConfig's
 * submit and marked values.
 */
package com.nd.slp.exam.teacher.constant.config;

/**
 * 题目批阅状态
 */
public class QuestionMarkStatusConfig {
    //待批阅
    public static final String SUBMIT = "Submit";
    //批阅中
    public static final String MARKING = "Marking";
    //已完成
    public static final String MARKED = "Marked";

    public QuestionMarkStatusConfig() {
    }
}
