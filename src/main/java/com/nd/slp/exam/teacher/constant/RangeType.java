/*
 * String constants naming the subscription range kinds: class, grade or student.
 */
package com.nd.slp.exam.teacher.constant;

/**
 * 订阅范围类型
 */
public class RangeType {
    public static final String CLASS = "class";
    public static final String GRADE = "grade";
    public static final String STUDENT = "student";

    public RangeType() {
    }
}
