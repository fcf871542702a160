package com.nd.android.pagesdk.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Stand-in (maker's configurable-page SDK): a user's page header: its items and whether and from
 * which realm to show the signature, or a fixed sign text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PageHeaderInfo {
    @JsonProperty("show_sign")
    private boolean showSign;
    @JsonProperty("sign_realm")
    private String signRealm;
    @JsonProperty("sign_text")
    private String signText;
    @JsonProperty("items")
    private List<PageHeaderItem> items;

    public boolean isShowSign() {
        return showSign;
    }

    public String getSignRealm() {
        return signRealm;
    }

    public String getSignText() {
        return signText;
    }

    public List<PageHeaderItem> getItems() {
        return items;
    }
}
