/*
 * Checks mobile numbers against one precompiled pattern: null gives false, 13800000000 matches,
 * and 12800000000 or a number with a +86 prefix does not.
 */
package com.nd.sdp.slp.common.utils;

import java.util.regex.Pattern;

/**
 * Checks of what users type.
 */
public final class RegularUtils {
    /** A mainland mobile number: 11 digits starting 13–19. */
    private static final Pattern SLP_MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private RegularUtils() {
    }

    public static boolean isSLPMobile(String mobile) {
        return mobile != null && SLP_MOBILE.matcher(mobile).matches();
    }
}
