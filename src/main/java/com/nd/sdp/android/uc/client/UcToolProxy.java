/*
 * Everything the client needs from the account side; only refreshToken and updateServerTime may
 * throw AccountException.
 */
package com.nd.sdp.android.uc.client;

import com.nd.smartcan.accountclient.core.AccountException;

/**
 * UC REST client, written from its callers: what the client asks the sign-in service.
 */
public interface UcToolProxy {
    boolean isLogin();

    String calculateMACContent(String method, String host, String resourceId, boolean isRefresh);

    String getUserAgent();

    String getLanguage();

    String getRefreshToken();

    void refreshToken(String refreshToken) throws AccountException;

    void updateServerTime() throws AccountException;

    void postEvent(String event, String message);
}
