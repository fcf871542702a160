/*
 * Rewrites every opening span tag as a font tag and every closing span as </font>. SPAN captures
 * each opening tag's attributes, and COLOR reads the first colour declaration among them. Each
 * colour is normalised to #rrggbb before it is written into the replacement.
 */
package com.nd.sdp.slp.sdk.view.htmlview;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the styled spans of question HTML into font tags that Android's Html shows: a span takes
 * the colour of its style (#rgb, #rrggbb or rgb(r, g, b)), a span without one the text colour given.
 */
public class SpanConvert {
    private static final Pattern SPAN = Pattern.compile("<span\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    /**
     * The lookbehind stops matches inside longer names such as background-color.
     */
    private static final Pattern COLOR = Pattern.compile(
            "(?<![-\\w])color\\s*:\\s*(#[0-9a-f]{6}|#[0-9a-f]{3}|rgb\\(\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*\\))",
            Pattern.CASE_INSENSITIVE);

    public static String format(String html, int defaultColor) {
        if (html == null) {
            // Null in gives null out.
            return null;
        }
        Matcher span = SPAN.matcher(html);
        StringBuffer out = new StringBuffer();
        while (span.find()) {
            Matcher color = COLOR.matcher(span.group(1));
            String hex;
            if (!color.find()) {
                // Only the low 24 bits are kept, dropping alpha: 0xFF336699 becomes #336699.
                hex = String.format(Locale.US, "#%06x", defaultColor & 0xffffff);
            } else if (color.group(2) != null) {
                // rgb(255, 0, 128) becomes #ff0080.
                hex = String.format(Locale.US, "#%02x%02x%02x", Integer.parseInt(color.group(2)),
                        Integer.parseInt(color.group(3)), Integer.parseInt(color.group(4)));
            } else if (color.group(1).length() == 4) {
                String c = color.group(1);
                // Each digit is doubled: #f0a becomes #ff00aa.
                hex = "#" + c.charAt(1) + c.charAt(1) + c.charAt(2) + c.charAt(2) + c.charAt(3) + c.charAt(3);
            } else {
                hex = color.group(1);
            }
            span.appendReplacement(out, "<font color=\"" + hex + "\">");
        }
        span.appendTail(out);
        // Closing tags are swapped in a separate pass, so unmatched tags in the input stay
        // unmatched.
        return out.toString().replaceAll("(?i)</span\\s*>", "</font>");
    }
}
