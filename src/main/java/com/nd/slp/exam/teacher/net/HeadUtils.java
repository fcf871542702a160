/*
 * Lazily builds one shared header map holding role-type = TEACHER on the first synchronized
 * getHeaders call, then returns that same instance to every caller.
 */
package com.nd.slp.exam.teacher.net;

import java.util.HashMap;

/**
 * 请求公共头部
 */

public class HeadUtils {

    private static HashMap<String, String> headMap;
    private static final String ROLE_TYPE = "role-type";

    private static final String ROLE_TEACHER = "TEACHER";
    public static synchronized HashMap getHeaders() {
        if (headMap == null) {
            headMap = new HashMap<String, String>();
            headMap.put(ROLE_TYPE, ROLE_TEACHER);
        }
        return headMap;
    }
}
