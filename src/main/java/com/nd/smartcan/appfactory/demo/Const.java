package com.nd.smartcan.appfactory.demo;

import com.nd.sdp.imapp.fix.Hack;

public class Const {
    public Const() {
        // Never runs; only keeps a reference to Hack.class.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
    /**
     * Compile-time constant copied into every class that reads it; changing it means rebuilding
     * them.
     */
    public static final String TAG = "4709b3aa36893be5994de5eb3a71e8ed";
}
