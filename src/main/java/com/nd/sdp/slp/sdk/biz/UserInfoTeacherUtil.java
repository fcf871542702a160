/*
 * A class that cannot be instantiated, with a private constructor and no other members.
 */
package com.nd.sdp.slp.sdk.biz;

public class UserInfoTeacherUtil {
    private UserInfoTeacherUtil() {
    }
}
