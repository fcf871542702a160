/*
 * Null-safe emptiness tests for text, collections and maps. Each overload treats null the same as
 * an empty value, so callers need no separate null check.
 */
package com.nd.slp.student.exam.util;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe emptiness checks of the exam module.
 */
public final class EmptyUtil {

    private EmptyUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        // A text made only of spaces has a length above zero, so it counts as not empty.
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
