package com.nd.sdp.uc.utils;

import java.util.Locale;

/**
 * Stand-in (sign-in component): the telephone region code of the device's country.
 */
public class RegionCodeUtil {

    public static int getRegionCode() {
        String country = Locale.getDefault().getCountry();
        if ("HK".equals(country)) {
            return 852;
        } else if ("MO".equals(country)) {
            return 853;
        } else if ("TW".equals(country)) {
            return 886;
        } else if ("US".equals(country)) {
            return 1;
        }
        return 86;
    }

    public static String getRegionCodeStr() {
        return "+" + getRegionCode();
    }
}
