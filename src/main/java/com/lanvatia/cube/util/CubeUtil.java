/*
 * Holds one check, isVadRequired, which always returns true.
 */
package com.lanvatia.cube.util;

/**
 * 引擎的公共判断
 */
public class CubeUtil {

    /**
     * 声音检测在设备上运行，开启时必须有其资源
     */
    public static boolean isVadRequired() {
        return true;
    }
}
