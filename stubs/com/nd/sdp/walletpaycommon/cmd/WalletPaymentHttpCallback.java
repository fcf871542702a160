package com.nd.sdp.walletpaycommon.cmd;

/**
 * Stand-in (maker's wallet payment library): told the answer of a wallet request, on the main
 * thread.
 */
public abstract class WalletPaymentHttpCallback {
    public abstract void onHttpSuccess(Object data);

    public abstract void onHttpFail(Exception ex);
}
