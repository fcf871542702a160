/*
 * Carries the id of the PK the random-match page works with, set through a builder and
 * Serializable so it can be passed between screens.
 */
package com.nd.ele.android.exp.pk.vp.choose;

import java.io.Serializable;

/**
 * E-learning PK module, written from its callers: which PK the random-match page is for.
 */
public class PkRandomMatchConfig implements Serializable {
    private String pkId;

    public String getPkId() {
        return pkId;
    }

    /**
     * build() returns the single instance this builder fills, so later setPkId calls also change
     * configs already built.
     */
    public static class Builder {
        private final PkRandomMatchConfig config = new PkRandomMatchConfig();

        public Builder setPkId(String pkId) {
            config.pkId = pkId;
            return this;
        }

        public PkRandomMatchConfig build() {
            return config;
        }
    }
}
