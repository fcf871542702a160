package com.nd.sdp.star.wallet.utils;

import com.nd.sdp.star.starmodule.util.ToastUtil;

/**
 * Stand-in (maker's wallet component): tells the user why a request failed.
 */
public class WalletUtils {
    public static void showExceptionMessage(Exception ex) {
        ToastUtil.show(ex == null || ex.getMessage() == null ? "请求失败" : ex.getMessage());
    }
}
