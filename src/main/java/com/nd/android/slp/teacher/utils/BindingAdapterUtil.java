package com.nd.android.slp.teacher.utils;

import com.nd.sdp.imapp.fix.Hack;

public class BindingAdapterUtil {

    public BindingAdapterUtil() {
        // Boolean.FALSE unboxes to false, so this print never runs.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
