package com.mars.smartbaseutils.utils;

import java.util.Collection;

/**
 * Stand-in (maker's base utilities): list checks.
 */
public class ListUtils {
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
