package com.erp.android.common;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in (maker's ERP library): the base of the ERP screens; creation runs in two steps, before
 * and after the window is made.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        onBeforeCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        onBaseCreate(savedInstanceState);
    }

    protected void onBeforeCreate(Bundle savedInstanceState) {
    }

    protected abstract void onBaseCreate(Bundle savedInstanceState);
}
