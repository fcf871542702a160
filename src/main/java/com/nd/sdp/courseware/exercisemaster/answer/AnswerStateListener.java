/*
 * Gets the question id with each state, so one listener serves every question.
 */
package com.nd.sdp.courseware.exercisemaster.answer;

/**
 * 习题容器接收题目的作答状态
 */
public interface AnswerStateListener {
    void answerStateCallback(String questionId, AnswerState state);
}
