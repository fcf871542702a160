/*
 * Passed with a question id to AnswerStateListener.answerStateCallback.
 */
package com.nd.sdp.courseware.exercisemaster.answer;

/**
 * 作答状态：开始作答、结束作答
 */
public enum AnswerState {
    START,
    STOP
}
