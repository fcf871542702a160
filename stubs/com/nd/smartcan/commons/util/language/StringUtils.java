package com.nd.smartcan.commons.util.language;

/**
 * Stand-in (maker's commons library): string helpers.
 */
public class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The number the text holds, else the default. */
    public static long parseStringToLong(String text, long defaultValue) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
