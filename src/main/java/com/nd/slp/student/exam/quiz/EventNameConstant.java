/*
 * Holds event name strings and builds per-question event names by joining an event, a question id,
 * a sub position and a question type with underscores.
 */
package com.nd.slp.student.exam.quiz;

/**
 * 事件名称列表
 */
public class EventNameConstant {

    public static final String UNREGISTER = "unregister";

    /**
     * 选择图片
     */
    public static final String SELECT_PHOTO = "select_photo";

    public static final String EXAM_ACTIVITY_ON_PAUSE = "exam_activity_on_pause";

    public EventNameConstant() {
    }

    /**
     * Example: event "a", question_id "q1", subPosition 0 and question_type 5 give "a_q1_0_5".
     */
    public static String getQuizEventName(String event, String question_id, int subPosition, int question_type) {
        StringBuilder builder = new StringBuilder();
        builder.append(event).append("_").append(question_id).append("_").append(subPosition).append("_").append(question_type);
        return builder.toString();
    }
}
