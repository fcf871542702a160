package com.nd.schoollife.ui.common.task;

import android.content.Context;

import com.common.android.utils.concurrent.NdTinyHttpAsyncTask;
import com.nd.schoollife.ui.common.base.callback.TaskCallback;

/**
 * Stand-in (maker's schoollife/forum UI): the base of the forum's tasks: asks the forum service in
 * the background and gives the page the result, or the exception that stopped it, with the
 * task's id and call style.
 */
public abstract class SchoollifeTask extends NdTinyHttpAsyncTask<String, Object, Object> {
    protected final Context context;
    protected final int taskId;
    protected final CallStyle callStyle;
    private final TaskCallback callback;

    protected SchoollifeTask(Context context, int taskId, CallStyle callStyle, TaskCallback callback) {
        this.context = context;
        this.taskId = taskId;
        this.callStyle = callStyle;
        this.callback = callback;
    }

    /** What the task does with its parameters. */
    protected abstract Object run(String... params) throws Exception;

    @Override
    protected Object doInBackground(String... params) {
        try {
            return run(params);
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (callback != null) {
            callback.processOnPostExecute(taskId, callStyle, result);
        }
    }
}
