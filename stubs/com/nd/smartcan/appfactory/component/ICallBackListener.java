package com.nd.smartcan.appfactory.component;

import android.app.Activity;

/**
 * Stand-in (app-factory host): who opens a page for a result, and with which request code.
 */
public interface ICallBackListener {
    Activity getActivityContext();

    int getRequestCode();
}
