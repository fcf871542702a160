/*
 * Carries the settings for one answering screen: which session to play and whether it is a redo of
 * wrong questions (type 0) or a similar-question set (type 1). A Builder fills one instance field
 * by field. Fields that are never set keep their defaults: a null session and type 0.
 */
package com.nd.ele.android.exp.wq.response;

import java.io.Serializable;

/**
 * E-learning wrong-question book, written from its callers: the answering session to play and its
 * kind (0 redo of wrong questions, 1 similar questions).
 */
public class WqResponseContainerConfig implements Serializable {
    private String sessionId;
    private int responseType;

    public String getSessionId() {
        return sessionId;
    }

    public int getResponseType() {
        return responseType;
    }

    public static class Builder {
        /**
         * build() returns this same instance rather than a copy, so setters called after build()
         * still change the config already handed out.
         */
        private final WqResponseContainerConfig config = new WqResponseContainerConfig();

        public Builder setSessionId(String sessionId) {
            config.sessionId = sessionId;
            return this;
        }

        public Builder setResponseType(int responseType) {
            config.responseType = responseType;
            return this;
        }

        public WqResponseContainerConfig build() {
            return config;
        }
    }
}
