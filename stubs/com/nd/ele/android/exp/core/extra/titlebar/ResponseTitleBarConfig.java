package com.nd.ele.android.exp.core.extra.titlebar;

import java.io.Serializable;

/**
 * Stand-in (maker's e-learning exam player): the answering title bar's back button text (empty:
 * the arrow).
 */
public class ResponseTitleBarConfig implements Serializable {
    private String backBtnText;

    public String getBackBtnText() {
        return backBtnText;
    }

    public static class Builder {
        private final ResponseTitleBarConfig config = new ResponseTitleBarConfig();

        public Builder setBackBtnText(String text) {
            config.backBtnText = text;
            return this;
        }

        public ResponseTitleBarConfig build() {
            return config;
        }
    }
}
