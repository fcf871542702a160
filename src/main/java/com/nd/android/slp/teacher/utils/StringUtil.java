/*
 * Small string helpers: DecimalFormat formatting, concatenation that tolerates nulls, and a digits
 * check that rejects null or empty input.
 */
package com.nd.android.slp.teacher.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class StringUtil {

    public StringUtil() {
    }

    public static String format(float number, String style) {
        DecimalFormat fnum = new DecimalFormat(style);
        // The style is a DecimalFormat pattern, e.g. format(3.14159f, "0.00") gives "3.14".
        return fnum.format(number);
    }

    public static String concat(CharSequence... source) {

        StringBuilder sb = new StringBuilder();
        if(source != null && source.length > 0) {
            for(CharSequence temp : source) {
                // Null parts count as empty, and a null or empty array yields "".
                if(temp == null)
                    temp = "";

                sb.append(temp);
            }
            return sb.toString();
        }
        return sb.toString();
    }

    public static boolean isDigitsOnly(CharSequence str) {
        return str == null || str.length() <= 0 ? false :TextUtils.isDigitsOnly(str);
    }
}
