package com.nd.sdp.networkmonitor;

import android.net.Uri;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Stand-in (maker's network monitor): host names and exception stacks as text.
 */
public class Utils {

    public static String getHost(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host == null ? "" : host;
    }

    /** The stack of the exception, "" when there is none. */
    public static String convertExceptionStack(Throwable e) {
        if (e == null) {
            return "";
        }
        StringWriter out = new StringWriter();
        e.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
