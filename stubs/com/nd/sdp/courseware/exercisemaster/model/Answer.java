package com.nd.sdp.courseware.exercisemaster.model;

/**
 * Stand-in (courseware exercise player): a learner's answer to a question.
 */
public class Answer {
    public String questionId;
    public Object userAnswer;
}
