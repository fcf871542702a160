package com.nd.sdp.courseware.exercisemaster.model;

/**
 * Stand-in (courseware exercise player): where the player's pages come from.
 */
public class ExerciseMasterEnvironment {
    public final String host;
    public final String version;
    public final int type;

    public ExerciseMasterEnvironment(String host, String version, int type) {
        this.host = host;
        this.version = version;
        this.type = type;
    }
}
