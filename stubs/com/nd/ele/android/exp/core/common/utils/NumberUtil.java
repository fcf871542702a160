package com.nd.ele.android.exp.core.common.utils;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Stand-in (maker's e-learning exam player): scores, points and rates as text.
 */
public class NumberUtil {

    /** The score with at most the given decimals and no trailing zeros (e.g. 85.50 gives "85.5"). */
    public static String decimalFormatScore(double score, int decimals) {
        BigDecimal value = new BigDecimal(score).setScale(decimals, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        return value.signum() == 0 ? "0" : value.toPlainString();
    }

    /** A rate of 0..1 as a whole percentage, e.g. 0.5 gives "50%". */
    public static String formatPercent(double rate) {
        return String.format(Locale.US, "%d%%", Math.round(rate * 100));
    }

    /** Points with their sign, e.g. 3 gives "+3". */
    public static String formatPoint(double point) {
        String text = decimalFormatScore(Math.abs(point), 2);
        return (point < 0 ? "-" : "+") + text;
    }
}
