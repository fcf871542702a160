package com.nd.sdp.android.plugin;

import com.nd.sdp.imapp.fix.Hack;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public R() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }

    }

    public static final class string {
        public static final int app_name = 0x7f080222;

        public string() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }

        }
    }
}
