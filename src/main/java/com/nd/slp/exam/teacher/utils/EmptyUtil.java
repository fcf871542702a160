/*
 * Static null-or-empty tests for strings, collections, maps, SparseArrays and arrays, plus a
 * null-tolerant equality check. None of them look inside elements, so whitespace text or a list of
 * nulls counts as non-empty. A bare null argument is ambiguous across these overloads and must be
 * cast.
 */
package com.nd.slp.exam.teacher.utils;

import android.util.SparseArray;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe emptiness and equality checks used across the teacher exam module.
 */
public final class EmptyUtil {

    private EmptyUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(SparseArray<?> array) {
        return array == null || array.size() == 0;
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /** Equal when both are null or a.equals(b). */
    public static boolean equals(Object a, Object b) {
        // With a non-null a, the result is whatever a.equals(b) returns; equals(null, "") is
        // false.
        return a == null ? b == null : a.equals(b);
    }
}
