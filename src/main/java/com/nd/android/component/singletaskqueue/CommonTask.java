/*
 * Runs the supplied IExecute when the command executes, then returns itself, so TaskManager's
 * success callback receives this task.
 */
package com.nd.android.component.singletaskqueue;

/**
 * 通用task
 */
public class CommonTask extends BaseQueueTask {
    private IExecute execute;

    public CommonTask(String taskId, IExecute execute) {
        super(taskId);
        this.execute = execute;
    }

    @Override
    public CommonTask execute() throws Exception {
        execute.execute();
        return this;
    }
}
