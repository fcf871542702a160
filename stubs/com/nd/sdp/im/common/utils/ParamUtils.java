package com.nd.sdp.im.common.utils;

import java.util.List;

/** Stand-in (maker's IM common utils): argument checks. */
public class ParamUtils {
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
