/*
 * One eagerly created instance holds the values in process memory only, so each value is null
 * until first set and is lost when the process ends. getInstance ignores its context and always
 * returns that same instance, so every screen reads whatever another screen last wrote.
 */
package com.nd.sdp.slp.common;

import android.content.Context;

/**
 * Data the SLP screens hand each other while the app runs, e.g. the test type last clicked on
 * the home page, which the exam centre opens on.
 */
public final class SlpApplicationDataCenter {
    private static final SlpApplicationDataCenter INSTANCE = new SlpApplicationDataCenter();
    private String mClickedTestTypeOfHomePage;

    private SlpApplicationDataCenter() {
    }

    public static SlpApplicationDataCenter getInstance(Context context) {
        return INSTANCE;
    }

    public String getClickedTestTypeOfHomePage() {
        return mClickedTestTypeOfHomePage;
    }

    public void setClickedTestTypeOfHomePage(String testType) {
        mClickedTestTypeOfHomePage = testType;
    }
}
