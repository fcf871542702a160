/*
 * Holds the back button text and session id for the answering title bar, set through a builder and
 * Serializable so it can be passed between screens.
 */
package com.nd.ele.android.exp.core.extra.titlebar;

import java.io.Serializable;

/**
 * E-learning exam player, written from its callers: the answering title bar's back button text
 * (empty: the arrow) and the answering session.
 */
public class ResponseTitleBarConfig implements Serializable {
    private String backBtnText;
    private String sessionId;

    public String getBackBtnText() {
        return backBtnText;
    }

    /** The answering session the bar is for. */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * The builder writes into one config instance and build() returns that same instance every
     * time, so setter calls after build() change configs already handed out.
     */
    public static class Builder {
        private final ResponseTitleBarConfig config = new ResponseTitleBarConfig();

        public Builder setBackBtnText(String text) {
            config.backBtnText = text;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            config.sessionId = sessionId;
            return this;
        }

        public ResponseTitleBarConfig build() {
            return config;
        }
    }
}
