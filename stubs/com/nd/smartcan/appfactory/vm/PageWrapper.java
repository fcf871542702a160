package com.nd.smartcan.appfactory.vm;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (app-factory host): the screen class that a component gives for a page.
 */
public class PageWrapper {
    private final String className;
    private final PageUri pageUri;
    private final Map<String, String> param = new HashMap<String, String>();

    public PageWrapper(String className) {
        this(className, null);
    }

    public PageWrapper(String className, PageUri pageUri) {
        this.className = className;
        this.pageUri = pageUri;
    }

    public String getClassName() {
        return className;
    }

    public void setParam(String key, String value) {
        param.put(key, value);
    }

    public Map<String, String> getParam() {
        return param;
    }
}
