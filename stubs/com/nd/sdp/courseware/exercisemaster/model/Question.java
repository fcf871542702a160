package com.nd.sdp.courseware.exercisemaster.model;

/**
 * Stand-in (courseware exercise player): the question the player shows, by id with its options.
 */
public class Question {
    public String questionId;
    public Object options;
}
