package com.nd.sdp.star.wallet.utils;

/**
 * Stand-in (maker's wallet component): the names the wallet gives its currencies.
 */
public class GlobalVariables {
    private static final GlobalVariables INSTANCE = new GlobalVariables();

    public static GlobalVariables getInstance() {
        return INSTANCE;
    }

    public String getWallet_emoney_name() {
        return "网龙币";
    }

    public String getWallet_rmb_name() {
        return "人民币";
    }
}
