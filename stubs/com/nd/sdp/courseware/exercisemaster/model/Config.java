package com.nd.sdp.courseware.exercisemaster.model;

/**
 * Stand-in (courseware exercise player): display options of the player (defaults only).
 */
public class Config {
}
