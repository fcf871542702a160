package com.nd.uc.authentication.model;

/**
 * Stand-in (maker's authentication service): the token of a login.
 */
public class LoginResult {
    private String uid;
    private String accessToken;
    private String macKey;
    private String macAlgorithm;
    private String refreshToken;
    private String expireAt;
    private String serverTime;

    public String getAccountId() { return uid; }

    public void setUid(String uid) { this.uid = uid; }

    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }

    public void setMacKey(String macKey) { this.macKey = macKey; }

    public void setMacAlgorithm(String macAlgorithm) { this.macAlgorithm = macAlgorithm; }

    public void setRefreshToken(String refreshToken) { this.refreshToken = refreshToken; }

    public void setExpireAt(String expireAt) { this.expireAt = expireAt; }

    public void setServerTime(String serverTime) { this.serverTime = serverTime; }
}
