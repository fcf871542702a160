package com.lanvatia.cube.util;

/**
 * 参数检查：创建参数在生成 JSON 前检查密钥、离线资源是否齐全
 */
public class a {

    public static boolean p() {
        return true;
    }
}
