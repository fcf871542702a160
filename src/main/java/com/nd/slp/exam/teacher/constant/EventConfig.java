package com.nd.slp.exam.teacher.constant;

/**
 * 虎符框架 系列事件的常量
 */
public class EventConfig {
    //事件 - BadgetView 数量更改事件常量
    public static final String EVENT_BADGET_CHANGE_COUNT = "EVENT_BADGET_CHANGE_COUNT";

    //批阅完成页面 关闭 之后通知 学生提交考试列表，批改考试进入列表 刷新的 事件常量标识
    public static final String EVENT_COMMIT_MARK = "commit_mark";

    //批阅完成考试后，通知 学生提交考试列表，批改考试进入列表 刷新的 事件常量标识
    public static final String EVENT_COMPLETE_MARK = "complete_mark";

    //批阅完成页面 关闭 之后通知 创作作业批阅列表 刷新的 事件常量标识
    public static final String EVENT_COMMIT_CREATIVEWORK_MARK = "commit_creativework_mark";

    //学生提交 考试 时，通知学生提交考试列表刷新事件的常量
    public static final String EVENT_STUDENT_SUBMIT_EXAM = "student_submit_exam";

    //批阅页面到后台的事件，这时会不执行继续提交批阅的操作
    public static final String EVENT_MARK_ACTIVITY_ON_PAUSE = "mark_activity_on_pause";
}
