/*
 * Checks whether text is a mobile number of the form the app accepts.
 */
package com.nd.android.slp.teacher.utils;

import java.util.regex.Pattern;

/**
 * 正则校验.
 */
public final class RegularUtils {

    /**
     * Anchored at both ends, and \d means only ASCII 0 to 9 here, so spaces, dashes or a country
     * prefix make the match fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private RegularUtils() {
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isSLPMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }
}
