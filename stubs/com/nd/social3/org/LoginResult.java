package com.nd.social3.org;

/**
 * Stand-in (maker's organisation service): the token a login or password change gives.
 */
public class LoginResult {
    private final long uid;
    private final String accessToken;
    private final String macKey;
    private final String macAlgorithm;
    private final String refreshToken;
    private final String expiresAt;
    private final String serverTime;

    public LoginResult(long uid, String accessToken, String macKey, String macAlgorithm, String refreshToken,
                       String expiresAt, String serverTime) {
        this.uid = uid;
        this.accessToken = accessToken;
        this.macKey = macKey;
        this.macAlgorithm = macAlgorithm;
        this.refreshToken = refreshToken;
        this.expiresAt = expiresAt;
        this.serverTime = serverTime;
    }

    public long getUid() { return uid; }

    public String getAccessToken() { return accessToken; }

    public String getMacKey() { return macKey; }

    public String getMacAlgorithm() { return macAlgorithm; }

    public String getRefreshToken() { return refreshToken; }

    public String getExpiresAt() { return expiresAt; }

    public String getServerTime() { return serverTime; }
}
