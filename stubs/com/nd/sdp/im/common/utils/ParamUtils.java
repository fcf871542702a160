package com.nd.sdp.im.common.utils;

import java.util.List;

/** Stand-in (maker's IM common utils): argument checks. */
public class ParamUtils {
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    public static Object checkInstanceOf(Object object, Class<?> type, String message) {
        if (!type.isInstance(object)) {
            throw new IllegalArgumentException(message);
        }
        return object;
    }
}
