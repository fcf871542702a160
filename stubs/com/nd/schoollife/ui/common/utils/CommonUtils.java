package com.nd.schoollife.ui.common.utils;

/** Stand-in (maker's schoollife/forum UI): picture kinds and the length of texts (in characters). */
public class CommonUtils {
    public static boolean isGif(String path) {
        return path != null && path.toLowerCase().endsWith(".gif");
    }

    public static int getTextLength(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length());
    }

    /** {the length of the text, the index after which it would be cut to max}. */
    public static int[] getLengthInfo(String text, boolean countTags, int max) {
        int length = getTextLength(text);
        int cut = text == null ? 0 : text.offsetByCodePoints(0, Math.min(length, max));
        return new int[]{length, cut};
    }
}
