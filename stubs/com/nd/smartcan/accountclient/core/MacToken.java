package com.nd.smartcan.accountclient.core;

import java.util.Date;

/**
 * Stand-in (sign-in service): the MAC token that signs requests for the signed-in user.
 */
public class MacToken {
    private final String accessToken;
    private final String macKey;
    private final String macAlgorithm;

    public MacToken(String accessToken, String macKey, String macAlgorithm) {
        this.accessToken = accessToken;
        this.macKey = macKey;
        this.macAlgorithm = macAlgorithm;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getMacKey() {
        return macKey;
    }

    public String getMacAlgorithm() {
        return macAlgorithm;
    }

    /** The time now, as the client's clock gives it. */
    public Date getCurrentTime() {
        return new Date();
    }
}
