package com.nd.android.pagesdk;

import android.content.Context;

/**
 * Stand-in (maker's configurable-page SDK): where the page configurations are served. The me
 * component gives the base address of its page service and, optionally, the address of the
 * header service.
 */
public class PageManager {
    private static final PageManager INSTANCE = new PageManager();
    private String baseUrl;
    private String customPageHeaderUrl;

    public static PageManager getInstance() {
        return INSTANCE;
    }

    public void iniConfig(Context context, String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setCustomPageHeaderUrl(String url) {
        customPageHeaderUrl = url;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** The header service: the custom address when one is set, else {base}/headers. */
    public String getPageHeaderUrl() {
        return customPageHeaderUrl == null || customPageHeaderUrl.isEmpty() ? baseUrl + "/headers" : customPageHeaderUrl;
    }
}
