/*
 * One static check that returns false for any appId, null included.
 */
package com.nd.pptshell.ai.speech.util;

/**
 * 调用方授权：调用评测引擎的一方须经授权。本构建不持有任何授权，所以每个调用方都被拒绝。
 */
public class AuthorizationManager {

    public static boolean authorization(String appId) {
        return false;
    }
}
