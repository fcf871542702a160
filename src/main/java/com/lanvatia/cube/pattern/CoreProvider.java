/*
 * Maps two provider kinds to the type strings "cloud" and "native", returned by getType.
 */
package com.lanvatia.cube.pattern;

/**
 * ClassName: CoreProvider
 */
public enum CoreProvider {
    CloudType("cloud"), NativeType("native");

    CoreProvider(String t) {
        type = t;
    }

    private String type;

    public String getType() {
        return type;
    }
}
