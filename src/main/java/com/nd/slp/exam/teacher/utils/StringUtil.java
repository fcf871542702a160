/*
 * Static text helpers: decimal formatting with a DecimalFormat pattern, concatenation that accepts
 * nulls, and a digits-only check.
 */
package com.nd.slp.exam.teacher.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class StringUtil {
    /**
     * 返回按指定样式格式化的浮点数.
     * @param dec 浮点数
     * @param pattern 格式样式
     * @return 返回格式化的浮点数,如dec为5.23456，pattern为#.##,则返回5.23
     */
    public static String format(float dec, String pattern){
        DecimalFormat fnum  =   new  DecimalFormat(pattern);
        return fnum.format(dec);
    }

    public static String concat(CharSequence... str) {
        StringBuilder stringBuilder = new StringBuilder();
        if (str != null && str.length > 0) {
            int length = str.length;
            CharSequence temp;
            for (int i = 0; i < length; i++) {
                temp = str[i];
                // Null elements count as empty, so concat("a", null, "b") returns "ab"; a null or
                // empty array returns "".
                if (temp == null) {
                    temp = "";
                }
                stringBuilder.append(temp);
            }
        }
        return stringBuilder.toString();
    }


    public static boolean isDigitsOnly(CharSequence str) {
        // Null and empty input return false here, because TextUtils.isDigitsOnly on its own
        // reports an empty string as digits-only.
        return str != null && str.length() > 0 ? TextUtils.isDigitsOnly(str) : false;
    }
}
