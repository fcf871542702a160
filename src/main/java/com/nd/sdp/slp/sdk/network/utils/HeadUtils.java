/*
 * Supplies a single shared request-header map that marks the caller's role type as teacher.
 */
package com.nd.sdp.slp.sdk.network.utils;

import java.util.HashMap;

@Deprecated
public class HeadUtils {
    private static final String ROLE_TEACHER = "TEACHER";
    private static final String ROLE_TYPE = "role-type";
    private static HashMap<String, String> headMap = null;

    public HeadUtils() {
    }

    /**
     * Synchronized so concurrent first calls build the map only once; every later call returns
     * that same mutable instance.
     */
    public static synchronized HashMap getHeaders() {
        if (headMap == null) {
            headMap = new HashMap(1);
            headMap.put(ROLE_TYPE, ROLE_TEACHER);
        }
        return headMap;
    }
}
