/*
 * The enum pairs each role constant with the upper-case text that getUserRole returns; for
 * example, Teacher gives TEACHER.
 */
package com.nd.sdp.slp.sdk.atlas.event;

/**
 * The user_login analytics event: the role the user signed in with.
 */
public class UserLoginEvent {

    public enum UserRole {
        Teacher("TEACHER"), Student("STUDENT");

        private final String userRole;

        UserRole(String userRole) {
            this.userRole = userRole;
        }

        public String getUserRole() {
            return userRole;
        }
    }
}
