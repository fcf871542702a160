package com.nd.android.sdp.im.boxparser.library;

import org.jsoup.Jsoup;

/** Stand-in (maker's box card parser): the summary of a box card: the text of its markup. */
public class BoxView {
    public static CharSequence parseMsgSummary(String markup) {
        return markup == null ? "" : Jsoup.parse(markup).text().trim();
    }
}
