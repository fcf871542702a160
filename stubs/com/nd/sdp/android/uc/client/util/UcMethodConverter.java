package com.nd.sdp.android.uc.client.util;

import java.util.Locale;

/**
 * Stand-in (maker's UC REST client): the method name as the MAC signs it.
 */
public class UcMethodConverter {
    public static String convertToUcMethod(String method) {
        return method == null ? "GET" : method.toUpperCase(Locale.US);
    }
}
