package com.nd.android.common.update;

import android.app.Activity;

/**
 * Stand-in (maker's app update service): the default listener of an update check; there is never a newer
 * version to tell of.
 */
public class DefaultAppUpdateListener {

    public DefaultAppUpdateListener(Activity activity, boolean showToast) {
    }
}
