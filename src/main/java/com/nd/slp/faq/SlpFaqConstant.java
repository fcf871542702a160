/*
 * Groups the FAQ module's string constants: question visibility ranges, question statuses, teacher
 * effective-time units, and two operation type values.
 */
package com.nd.slp.faq;

/**
 * 描述：SLP问答常量
 */
public final class SlpFaqConstant {

    private SlpFaqConstant() {
        // Throwing, and not only being private, also stops creation through reflection.
        throw new IllegalAccessError("SlpFaqConstant class");
    }

    /**
     * 问题可见范围
     */
    public static final class QuestionTargetRange {

        public static final String ALL = "all";

        public static final String STUDENT = "student_visible";

        public static final String TEACHER = "teacher_visible";

        private QuestionTargetRange() {
            // Same guard as the outer class, so this group is never instantiated either.
            throw new IllegalAccessError("QuestionTargetRange class");
        }
    }

    /**
     * 问题状态
     */
    public static final class QuestionStatus {
        public static final String ALL = "";

        public static final String RESOLVED = "resolved";

        public static final String UNRESOLVED = "unresolved";

        public static final String WAITING = "waiting";

        public QuestionStatus() {
        }
    }

    /**
     * 老师有效时间类型
     */
    public interface TeacherEffectiveType {
        /**
         * Interface fields are implicitly public static final, so these work like the constants in
         * the other groups.
         */
        String DAY = "day";

        String WEEK = "week";

        String MONTH = "month";
    }


    public static final String INTENT_VALUE_ASK_TYPE = "post";

    public static final String INTENT_VALUE_MODIFY_TYPE = "edit";
}
