package com.nd.smartcan.accountclient;

public final class R {
    public R() {
    }

    public static final class array {
        public array() {
        }

        public static final int error_code_message = 2131427343;
        public static final int error_code_string = 2131427344;
        public static final int status_code_values = 2131427358;
    }
}
