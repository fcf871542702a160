/*
 * Serializable result carrying one keyword, so it can be passed back in an Intent; the keyword is
 * null until set.
 */
package com.nd.sdp.slp.sdk.binding.bean;

import java.io.Serializable;

/**
 * What the search preview answers: the keyword searched.
 */
public class SearchPreviewResponse implements Serializable {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
