package com.nd.sdp.slp.sdk.biz;

import com.nd.sdp.imapp.fix.Hack;

/**
 * Has only a private constructor, so it cannot be instantiated.
 */
public class UserInfoTeacherUtil {
    private UserInfoTeacherUtil() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
