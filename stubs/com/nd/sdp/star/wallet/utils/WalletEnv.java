package com.nd.sdp.star.wallet.utils;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * Stand-in (maker's wallet component): the wallet service's addresses, from the wallet
 * component's properties "wallet_host" and "wallet_protocol_host".
 */
public class WalletEnv {
    private static final WalletEnv INSTANCE = new WalletEnv();
    static final String ID = "com.nd.sdp.star.wallet";

    public static WalletEnv getInstance() {
        return INSTANCE;
    }

    private String property(String key) {
        return AppFactory.instance().getConfigManager().getComponentConfigBean(ID).getProperty(key, "");
    }

    public String getmWalletHost() {
        return property("wallet_host");
    }

    public String getmWalletProtocolHost() {
        return property("wallet_protocol_host");
    }
}
