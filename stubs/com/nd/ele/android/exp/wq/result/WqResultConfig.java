package com.nd.ele.android.exp.wq.result;

import java.io.Serializable;

/**
 * Stand-in (maker's e-learning wrong-question book): the answering whose result is shown.
 */
public class WqResultConfig implements Serializable {
    String userExamSessionId;
    String userLatestAnswerTime;
    String paperId;
    boolean fullScreen;
    int responseType;

    public static class Builder {
        private final WqResultConfig config = new WqResultConfig();

        public Builder setUserExamSessionId(String id) {
            config.userExamSessionId = id;
            return this;
        }

        public Builder setUserLatestAnswerTime(String time) {
            config.userLatestAnswerTime = time;
            return this;
        }

        public Builder setPaperId(String paperId) {
            config.paperId = paperId;
            return this;
        }

        public Builder setFullScreen(boolean fullScreen) {
            config.fullScreen = fullScreen;
            return this;
        }

        public Builder setResponseType(int responseType) {
            config.responseType = responseType;
            return this;
        }

        public WqResultConfig build() {
            return config;
        }
    }
}
