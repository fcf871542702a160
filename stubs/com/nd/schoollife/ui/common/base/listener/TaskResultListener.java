package com.nd.schoollife.ui.common.base.listener;

import com.nd.schoollife.ui.common.base.callback.TaskCallback;

/** Stand-in (maker's schoollife/forum UI): a page that gets the results of its tasks. */
public interface TaskResultListener extends TaskCallback {
}
