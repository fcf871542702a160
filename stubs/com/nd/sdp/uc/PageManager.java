package com.nd.sdp.uc;

import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in (sign-in component): collects the results that its pages finish with, by page class,
 * for the page that opened them.
 */
public class PageManager {
    private static final PageManager INSTANCE = new PageManager();
    private final Map<String, Object[]> results = new LinkedHashMap<String, Object[]>();

    public static PageManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onActivityResult(String pageClassName, int resultCode, Intent data) {
        results.put(pageClassName, new Object[]{resultCode, data});
    }
}
