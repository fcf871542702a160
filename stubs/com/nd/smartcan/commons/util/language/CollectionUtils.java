package com.nd.smartcan.commons.util.language;

import java.util.Collection;

/**
 * Stand-in (maker's commons library): collection helpers.
 */
public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
