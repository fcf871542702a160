/*
 * Lists the three range levels, class, grade and student, as lowercase strings that are compared
 * by exact value.
 */
package com.nd.android.slp.teacher.constant;

public class RangeType {
    /**
     * 班级
     */
    public static final String CLASS = "class";

    /**
     * 年级
     */
    public static final String GRADE = "grade";
    /**
     * 学生
     */
    public static final String STUDENT = "student";

    public RangeType() {
    }
}
