package com.nd.schoollife.ui.common.base.callback;

import com.nd.schoollife.ui.common.task.CallStyle;

/**
 * Stand-in (maker's schoollife/forum UI): gets the result of a task on the main thread: the bean
 * asked for, or what went wrong (an exception).
 */
public interface TaskCallback {
    void processOnPostExecute(int taskId, CallStyle cs, Object result);
}
