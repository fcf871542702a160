package com.nd.smartcan.accountclient;

import com.nd.sdp.imapp.fix.Hack;

public final class R {
    public R() {
        // Never runs; only keeps a reference to Hack.class.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static final class array {
        public array() {
            // Never runs; only keeps a reference to Hack.class.
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        public static final int error_code_message = 2131427343;
        public static final int error_code_string = 2131427344;
        public static final int status_code_values = 2131427358;
    }
}
