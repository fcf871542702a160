/*
 * May be called more than once, each time the manager receives a new listener.
 */
package com.nd.sdp.courseware.exercisemaster.answer;

/**
 * 题目一方登记的回调：得到习题容器的作答状态监听者
 */
public interface AnswerCallback {
    void setCallback(AnswerStateListener answerStateListener);
}
