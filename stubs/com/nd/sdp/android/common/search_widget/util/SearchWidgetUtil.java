package com.nd.sdp.android.common.search_widget.util;

/** Stand-in (maker's search widget): the widget's component uri and the shortening of tag texts. */
public class SearchWidgetUtil {
    public static String getSearchWidgetUri() {
        return "com.nd.sdp.component.search-widget";
    }

    /** The text cut to at most {@code max} characters, with {@code cutSymbol} where it was cut. */
    public static String formatTagString(String text, String cutSymbol, int max) {
        if (text == null || text.length() <= max) {
            return text;
        }
        return text.substring(0, max) + cutSymbol;
    }
}
