/*
 * Groups the string error codes of the FEP module as compile-time constants. Each value is the
 * prefix FEP/ followed by the constant's own name, so a code taken from a failed response can be
 * matched by plain string equality.
 */
package com.nd.slp.activroom;

/**
 * Final holder class used only as a namespace. The nested FepErrorCode class is an inner class,
 * but its static final String fields are constants, so they are read as
 * SlpStudyConstant.FepErrorCode.NAME without creating any instance.
 */
public final class SlpStudyConstant {
    /***FEP模块错误码**/
    public final class FepErrorCode{
        /**
         * 您已经选择了其他老师的课程，不能再选择此老师
         */
        public final static String SUBSCRIBE_ONLY_ONE_TEACHER = "FEP/SUBSCRIBE_ONLY_ONE_TEACHER";

        /**
         * 每天只能预约一节课，您今天已经预约了其他课程
         */
        public final static String SUBSCRIBE_ONLY_ONE_PERDAY = "FEP/SUBSCRIBE_ONLY_ONE_PERDAY";

        /**
         * 此课程上课时间已失效
         */
        public final static String SUBSCRIBE_RANGE_RESTRICTED = "FEP/SUBSCRIBE_RANGE_RESTRICTED";

        /**
         * 不可预约您本校老师的课程
         */
        public final static String SAME_SCHOOL_CANNOT_SUBSCRIBE = "FEP/SAME_SCHOOL_CANNOT_SUBSCRIBE";

        /**
         * 不支持预约此类课程
         */
        public final static String CANNOT_SUBSCRIBE = "FEP/CANNOT_SUBSCRIBE";

        /**
         * 课节不存在
         */
        public final static String LIVE_LESSON_NOT_FOUND = "FEP/LIVE_LESSON_NOT_FOUND";

        /**
         * 课程被取消
         */
        public final static String SUBSCRIBE_CANCELED = "FEP/SUBSCRIBE_CANCELED";

        /**
         * 课程即将开始，不允许取消
         */
        public final static String SUBSCRIBE_CANCEL_BEFORE_HALF_HOUR = "FEP/SUBSCRIBE_CANCEL_BEFORE_HALF_HOUR";

        /**
         * 课程即将开始，不允许预约
         */
        public final static String SUBSCRIBE_BEFORE_HALF_HOUR = "FEP/SUBSCRIBE_BEFORE_HALF_HOUR";

        /**
         * 此课程老师为学生对应的主讲老师
         */
        public final static String MASTER_SUBSCRIBED = "FEP/MASTER_SUBSCRIBED";

        /**
         * 权限错误
         */
        public final static String FORBIDDEN = "FEP/FORBIDDEN";

        /**
         * 错误的参数
         */
        public final static String INVALID_PARAMETER = "FEP/INVALID_PARAMETER";

        /**
         * 参数为空
         */
        public final static String EMPTY_PARAMETER = "FEP/EMPTY_PARAMETER";
    }
}
