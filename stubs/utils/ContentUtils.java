package utils;

import java.util.regex.Pattern;

/**
 * Stand-in (maker's utilities): turns the mentions typed in an input ("@name" tags made by
 * WbAtView) into the form they are sent in ("@uid").
 */
public class ContentUtils {
    private static final Pattern AT_TAG = Pattern.compile("<m uid=\"(\\d+)\">@[^<]*</m>");

    public static String replaceAllInputAt(String text) {
        return text == null ? null : AT_TAG.matcher(text).replaceAll("@$1");
    }
}
