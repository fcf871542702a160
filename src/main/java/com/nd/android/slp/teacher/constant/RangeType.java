package com.nd.android.slp.teacher.constant;

import com.nd.sdp.imapp.fix.Hack;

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

    /**
     * The branch never runs; it only keeps a compiled reference to Hack.class.
     */
    public RangeType() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
