package com.nd.pptshell.ai.speech.util;

import android.text.TextUtils;

/**
 * 调用方授权：调用评测引擎的一方须给出自己的应用标识。引擎本身的授权（授权文件、AppKey、SecretKey、激活）由引擎校验。
 */
public class AuthorizationManager {

    public static boolean authorization(String appId) {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appId.trim());
    }
}
