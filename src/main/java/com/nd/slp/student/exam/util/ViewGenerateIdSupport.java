/*
 * Hands out view ids for views built in code by delegating to the platform View.generateViewId,
 * which needs API level 17 or later.
 */
package com.nd.slp.student.exam.util;

import android.view.View;

/**
 * Ids for views made in code, unique among the ids aapt gives (as View.generateViewId).
 */
public final class ViewGenerateIdSupport {

    private ViewGenerateIdSupport() {
    }

    public static int generateViewId() {
        return View.generateViewId();
    }
}
