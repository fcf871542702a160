/*
 * Serializable, so it can travel in an Intent or a Bundle. Both fields are null until set, and the
 * keyword is stored and read through the keywrod accessors.
 */
package com.nd.sdp.slp.sdk.binding.bean;

import java.io.Serializable;

/**
 * What opens the search preview: the business whose history it shows and the keyword to start
 * with.
 */
public class SearchPreviewRequest implements Serializable {
    private String bizType;
    private String keywrod;

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getKeywrod() {
        return keywrod;
    }

    public void setKeywrod(String keywrod) {
        this.keywrod = keywrod;
    }
}
