/*
 * Supplies one shared header map that marks requests as coming from the teacher role, built lazily
 * under the class lock on the first call.
 */
package com.nd.android.slp.teacher.net;

import java.util.HashMap;

public class HeadUtils {
    private static HashMap<String, String> headMap;
    /** 与服务器约定分别对应请求角色的类型 学生或者老师 */
    private static final String ROLE_TYPE = "role-type";
    private static final String ROLE_TEACHER = "TEACHER";

    public HeadUtils() {
    }

    /**
     * Callers get the same mutable map each time, so entries one caller adds are seen by later
     * callers.
     */
    public synchronized static HashMap getHeaders() {
        if (headMap == null) {
            headMap = new HashMap<String, String>();
            headMap.put(ROLE_TYPE, ROLE_TEACHER);
        }
        return headMap;
    }
}
