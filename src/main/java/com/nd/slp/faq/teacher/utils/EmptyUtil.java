/*
 * One null-or-empty check for any Collection.
 */
package com.nd.slp.faq.teacher.utils;

import java.util.Collection;

/**
 * Emptiness checks.
 */
public class EmptyUtil {

    /** True for null or an empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
