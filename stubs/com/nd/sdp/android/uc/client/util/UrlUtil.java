package com.nd.sdp.android.uc.client.util;

/**
 * Stand-in (maker's UC REST client): the part of an address after its host, which the MAC signs.
 */
public class UrlUtil {
    public static String getResourceId(String host, String uri) {
        int at = host == null ? -1 : uri.indexOf(host);
        return at < 0 ? uri : uri.substring(at + host.length());
    }
}
