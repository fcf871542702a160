package com.lanvatia.cube.pattern;

import com.nd.sdp.imapp.fix.Hack;

/**
 * ClassName: CoreProvider
 */
public enum CoreProvider {
    /**
     * The wire value comes from getType ("cloud"/"native"), not from the constant names.
     */
    CloudType("cloud"), NativeType("native");

    CoreProvider(String t) {
        type = t;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    private String type;

    public String getType() {
        return type;
    }
}
