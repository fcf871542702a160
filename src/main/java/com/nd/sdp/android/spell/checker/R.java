package com.nd.sdp.android.spell.checker;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public R() {

    }

    public static final class string {
        public static final int app_name = 0x7f080222;

        public string() {

        }
    }
}
