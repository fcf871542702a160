package com.nd.sdp.android.gcl.glide;

/**
 * Stand-in (maker's Glide helpers): an image address whose cache key leaves out the signature
 * parameters that change with each request; here the address itself.
 */
public class FixedEbpUrl {
    public static String from(String url) {
        return url;
    }
}
