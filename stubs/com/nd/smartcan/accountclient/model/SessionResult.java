package com.nd.smartcan.accountclient.model;

/**
 * Stand-in (sign-in service): a session that SMS and e-mail requests are made in.
 */
public class SessionResult {
    private final String sessionId;
    private final String sessionKey;

    public SessionResult(String sessionId, String sessionKey) {
        this.sessionId = sessionId;
        this.sessionKey = sessionKey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSessionKey() {
        return sessionKey;
    }
}
